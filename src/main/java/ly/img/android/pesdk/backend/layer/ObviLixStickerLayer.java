/*
 * Renders a sprite layer whose pixels come from an offscreen canvas texture redrawn by a render
 * task, and lets the user move, scale, rotate and pad that sprite by touch. Placement is stored in
 * ObviLixLayerSettings as normalized position, size and rotation; obtainSpriteVector turns it into
 * a pooled TransformedVector, and the rect, matrix and bounds helpers derive UI or output geometry
 * from that vector. onDrawLayer draws the texture as a quad through GLES20 and, in inverted mode,
 * first fills the padded frame around it with the layer color, while scheduleRender and
 * refreshSprite decide when the texture must be redrawn at a new pixel size. glSetup must run
 * before onDrawLayer, and setImageRect supplies the image rect, aspect ratio and screen size that
 * the geometry and the render-size cap depend on. Touch handling writes the new placement back
 * into settings and dispatches events that come back through onStateChangeEvent while the layer is
 * attached.
 */
package ly.img.android.pesdk.backend.layer;

import app.util3.N_2;

import kotlin.ranges.RangesKt;
import kotlin.jvm.internal.Intrinsics;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.opengl.GLES20;
import android.util.DisplayMetrics;


import gestures.GestureMath;

import gl.FragmentShader;
import app.editor.config2.GlShape;
import app.editor.config2.QuadRenderer;
import app.editor.config2.ScissorEffect;
import app.editor.config2.VertexShader;


import ly.img.android.pesdk.backend.model.state.EditorShowState;
import ly.img.android.pesdk.backend.model.state.TransformSettings;
import ly.img.android.pesdk.backend.model.state.layer.SpriteLayerSettings;
import ly.img.android.pesdk.backend.model.state.layer.ObviLixLayerSettings;
import ly.img.android.pesdk.backend.model.state.manager.Settings;
import ly.img.android.pesdk.utils.TouchGesture;
import ly.img.android.pesdk.utils.TransformDiff;
import ly.img.android.pesdk.utils.TransformedVector;


import mathutils.MathUtils;

import app.matrix.FloatRect;
import app.matrix.MatrixPool;
import app.matrix.PooledMatrix;

import programs.GlInvertCutProgram;
import programs.GlProgramStickerDraw;

import request.DependentSource;
import request.RenderRequest;

import snapping.SnapHelper;

import app.settings.StateChangeListener;
import app.settings.StateHandler;

import obvilix.TextSpriteRenderState;

import app.video.texture.GlCanvasTexture;
import app.video.texture.GlTexture2;

import tracker.TouchHandle;
import tracker.TouchTracker;
import tracker.TrackerElement;
import tracker.TransformHandle;

/**
 * Implements StateChangeListener so that, between onAttachedToUI and onDetachedFromUI, settings
 * events reach onStateChangeEvent.
 */
public final class ObviLixStickerLayer extends SpriteLayer implements StateChangeListener {
   /**
    * Redraws the canvas texture; scheduleRender runs it at once when forced and otherwise only
    * schedules it.
    */
   public final ObviLixRenderTask renderTask;
   public final ObviLixLayerSettings settings;
   public ScissorEffect clearScissor;
   /**
    * Set to Long.MAX_VALUE, so in scheduleRender this cap never lowers the amount below what the
    * screen-area limit already allows.
    */
   public final long maxTextureArea;
   public final String debugTag;
   public int screenHeight;
   public QuadRenderer layerRectMesh;
   public int screenWidth;
   public final float initialScale;
   public QuadRenderer invertCutRectMesh;
   /**
    * Set true by glSetup and by content-changing events; volatile, so a write on one thread is
    * seen by reads on another.
    */
   public volatile boolean forceRefresh;
   /**
    * Twice the ratio of the image rect's longer side to its shorter side, recomputed in
    * setImageRect; the 2.0 default is the value for a square image. It converts between the stored
    * padding and the tracker's scale factor.
    */
   public float aspectRatio;
   public final TextSpriteRenderState renderState;
   public int spriteHeight;
   /**
    * These static tuning values are passed to SnapHelper only in the constructor, so changing them
    * later affects only layers created afterwards.
    */
   public static float defaultLineWidth = 10.0F;
   public final Paint paint;
   public boolean isTouchingHandle;
   public float savedSpriteY;
   public static boolean rotateEnabled = true;
   public final TouchTracker touchTracker;
   public GlInvertCutProgram invertCutProgram;
   public final TransformSettings transformSettings;
   public float savedSpriteX;
   public final SnapHelper gestureHandler;
   /**
    * Holds the pixel amount of the last accepted render request, not a time; -1 means none, which
    * lets the next request pass the change threshold in scheduleRender.
    */
   public long lastCheckedTime;
   public GlProgramStickerDraw stickerProgram;
   public static float scaleThreshold = 0.05F;
   /**
    * Set when scheduleRender hands work to the render task; while it is true, scheduleRender and
    * refreshSprite ignore new requests. onRebound clears it.
    */
   public volatile boolean renderPending;
   public int spriteWidth;
   public static float moveThreshold = 0.05F;
   public static float touchSlop = 0.05F;
   public GlCanvasTexture texture;
   public static boolean snapEnabled = true;
   public static float rotateThreshold = 0.05F;
   public final TransformedVector currentSpriteVector;
   public final DisplayMetrics displayMetrics;
   /**
    * Opaque dark grey as 0..1 RGBA floats, sent as u_outsideLineColor with every sticker draw.
    */
   public static final float[] outsideLineColor;
   /**
    * Checked by onDrawLayer before drawing; cleared when the texture fails to update or when
    * onRebound runs.
    */
   public volatile boolean textureReady;
   /**
    * Rotation snap targets in degrees, one every 45 from 0 through 360.
    */
   public static float[] snapAngles;
   /**
    * Gesture state: start holds the placement captured at the last checkpoint, current the
    * placement being computed for this move, and rotation the anchor and size of the padding
    * handle.
    */
   public final TransformedVector startSpriteVector;
   public final Rect imageRect;
   public final TransformedVector rotationSpriteVector;
   /**
    * Set at a checkpoint when the touch begins on the padding handle; later moves then change the
    * padding instead of the placement.
    */
   public boolean isTouchingPaddingHandle;
   /**
    * Pixel amount of the render request last handed to the render task.
    */
   public long pendingTime;
   static {
      outsideLineColor = new float[]{24.0F / 255.0F, 24.0F / 255.0F, 24.0F / 255.0F, 1.0F};
      snapAngles = new float[]{0.0F, 45.0F, 90.0F, 135.0F, 180.0F, 225.0F, 270.0F, 315.0F, 360.0F};
   }
   /**
    * Builds only CPU-side helpers; the GL meshes, programs and texture are created later in
    * glSetup, and the image geometry arrives through setImageRect.
    */
   public ObviLixStickerLayer(StateHandler stateHandler, ObviLixLayerSettings settings) {
      super(stateHandler, settings);
      N_2.m(settings, "settings");
      this.settings = settings;
      debugTag = "StickerRenderer" + System.identityHashCode(this);
      paint = new Paint();
      initialScale = 1.0F;
      lastCheckedTime = -1;
      pendingTime = -1;
      maxTextureArea = Long.MAX_VALUE;
      imageRect = new Rect();
      displayMetrics = getResources().getDisplayMetrics();
      startSpriteVector = new TransformedVector();
      currentSpriteVector = new TransformedVector();
      rotationSpriteVector = new TransformedVector();
      renderTask = new ObviLixRenderTask(this);
      SnapHelper gestureHandler = new SnapHelper(defaultLineWidth, scaleThreshold, rotateThreshold, moveThreshold, touchSlop, rotateEnabled, snapEnabled, snapAngles, stateHandler);
      this.gestureHandler = gestureHandler;
      touchTracker = new TouchTracker();
      aspectRatio = 2.0F;
      renderState = new TextSpriteRenderState(stateHandler);
      // TransformSettings comes from the same state model and supplies the crop rect and the flip
      // state used by this layer.
      Settings model = (Settings) settings.getStateModel(TransformSettings.class);
      transformSettings = (TransformSettings) model;
      setWillDrawUi(true);
   }
   /**
    * Clamps the requested texture area in pixels, then starts a render only when the area has
    * changed enough since the last accepted request. force runs the render task on the calling
    * thread; otherwise it is scheduled.
    */
   public final void scheduleRender(long targetPxAmount, boolean force) {
      long pxAmount = targetPxAmount;
      // The area is raised to at least 16384, then capped at the screen area and at
      // maxTextureArea; e.g. 5000 becomes 16384, and 3,000,000 on a 1080x1920 screen becomes
      // 2,073,600.
      if (targetPxAmount < 16384L) {
         pxAmount = 16384L;
      }
      if (pxAmount > (long)(this.screenHeight * this.screenWidth)) {
         pxAmount = (long)(this.screenHeight * this.screenWidth);
      }
      if (pxAmount > this.maxTextureArea) {
         targetPxAmount = this.maxTextureArea;
      } else {
         targetPxAmount = pxAmount;
      }
      // No new request while one is pending, or before glSetup has created the texture.
      if (this.renderPending || this.texture == null) {
         return;
      }
      GlTexture2 glTexture = this.texture;
      int textureWidth = glTexture.getWidth();
      int textureHeight = glTexture.getHeight();
      // Pixels gained by growing the texture one pixel on every side
      int increasesInPixel = (textureHeight + 2) * (textureWidth + 2) - textureWidth * textureHeight;
      // The threshold is the pixel gain of a one-pixel border, 2w+2h+4, but never below 16384; a
      // 1000x800 texture gives 3604, so 16384 is used, and only a texture whose sides sum past
      // 8190 raises it.
      int minPxChange = increasesInPixel < 16384 ? 16384 : increasesInPixel;
      // A first request, or one after lastCheckedTime was reset to -1, always passes; otherwise,
      // with a previous 100,000 and a new 110,000, the change of 10,000 is below 16384 and nothing
      // happens.
      if (this.lastCheckedTime < 0L || Math.abs(targetPxAmount - this.lastCheckedTime) >= minPxChange) {
         // renderPending is set before the task runs, so re-entrant calls during a synchronous run
         // return early.
         this.renderPending = true;
         this.pendingTime = targetPxAmount;
         this.lastCheckedTime = this.pendingTime;
         if (force) {
            this.renderTask.run();
         } else {
            this.renderTask.schedule();
         }

      }
   }
   @Override
   public final boolean doRespondOnClick(TouchGesture gesture) {
      FloatRect rect = this.obtainSpriteDestinationRect(this.getImageToScreenUITransformation());
      rect.inflate(this.uiDensity * 10);
      float[] point = gesture.getPosition();
      PooledMatrix boundTransformation = this.obtainSpriteMatrix().createInverted();
      // mapPoints overwrites the array returned by getPosition with the mapped coordinates.
      boundTransformation.mapPoints(point);
      boundTransformation.recycle2();
      boolean isInside = rect.contains(point[0], point[1]);
      rect.recycle();
      return isInside;
   }
   /**
    * Returns false without doing anything while a render is pending or while the image rect is
    * still empty; true only means a request was passed to scheduleRender, which may still skip it.
    */
   public final boolean refreshSprite(boolean force) {
      if (this.renderPending || this.imageRect.width() <= 0 || this.imageRect.height() <= 0) {
         return false;
      } else {
         FloatRect rect = this.obtainSpriteOutlineRect(this.getImageToScreenUITransformation());
         // The wanted texture area is the padded outline's area in UI pixels, so zooming in asks
         // for a larger texture.
         this.scheduleRender(MathUtils.toLongSafe(rect.width() * rect.height()), force);
         rect.recycle();
         return true;
      }
   }
   /**
    * Returns a rect centered on the origin, sized from the sprite's pixel dimensions and the
    * vector's source size and then grown on every side by padding times that size; the caller must
    * recycle it.
    */
   public final FloatRect obtainSpriteOutlineRect(PooledMatrix transformation) {
      N_2.m(transformation, "transformation");
      TransformedVector vector = this.obtainSpriteVector(transformation);
      FloatRect outlineRect = FloatRect.fromSize(this.spriteWidth, this.spriteHeight, vector.getSourceSize(), vector.getSourceSize());
      // Centering on the origin lets the sprite matrix place and rotate the rect about the
      // sprite's center.
      outlineRect.offset(-outlineRect.centerX(), -outlineRect.centerY());
      outlineRect.inflate((float)(((Number)this.settings.paddingDelegate.getValue(this.settings, ObviLixLayerSettings.TEXT_DESIGN_PROPERTIES[1])).doubleValue() * (double)vector.getSourceSize()));
      // The pooled vector is finished here; only the returned rect stays with the caller.
      vector.apply();
      return outlineRect;
   }
   /**
    * Builds a pooled vector from the stored normalized position, rotation and clamped size, mapped
    * through the given transformation, which may be null as in obtainSpriteMatrix. The caller must
    * call apply on the result when done.
    */
   public final TransformedVector obtainSpriteVector(PooledMatrix transformation) {
      TransformedVector vector = (TransformedVector) TransformedVector.UPDATE_HANDLER.acquire();
      Rect imagerect = this.imageRect;
      vector.setTransformation(transformation, imagerect.width(), imagerect.height());
      double x = this.settings.getNormalizedXValue2();
      double y = this.settings.getNormalizedYValue2();
      double scale = ((Number)this.settings.sizeValueDelegate.getValue(this.settings, ObviLixLayerSettings.TEXT_DESIGN_PROPERTIES[0])).doubleValue();
      double scaleParameter = ObviLixLayerSettings.MIN_SCALE;
      // Keeps the size within MIN_SCALE..MAX_SCALE, so a stored value outside the range never
      // reaches the geometry; a value below MIN_SCALE is used as MIN_SCALE.
      if (scale < ObviLixLayerSettings.MIN_SCALE) {
         scaleParameter = ObviLixLayerSettings.MIN_SCALE;
      } else {
         scaleParameter = scale;
         if (scale > ObviLixLayerSettings.MAX_SCALE) {
            scaleParameter = ObviLixLayerSettings.MAX_SCALE;
         }
      }
      vector.setRelativeSource(x, y, scaleParameter, this.settings.getRotationValue2());
      return vector;
   }
   /**
    * Syncs the touch tracker with the current placement in UI space: center, rotation, inversion,
    * padding scale, color and size. onDrawUI and onMotionEvent call it before using the tracker.
    */
   public final void updateStickerLayout() {
      TransformedVector vector = (TransformedVector) TransformedVector.UPDATE_HANDLER.acquire();
      PooledMatrix uiTransformation = this.getImageToScreenUITransformation();
      Rect imagerect = this.imageRect;
      vector.setTransformation(uiTransformation, imagerect.width(), imagerect.height());
      double x = this.settings.getNormalizedXValue2();
      double y = this.settings.getNormalizedYValue2();
      double scale = ((Number)this.settings.sizeValueDelegate.getValue(this.settings, ObviLixLayerSettings.TEXT_DESIGN_PROPERTIES[0])).doubleValue();
      double scaleParameter = ObviLixLayerSettings.MIN_SCALE;
      if (scale < ObviLixLayerSettings.MIN_SCALE) {
         scaleParameter = ObviLixLayerSettings.MIN_SCALE;
      } else {
         scaleParameter = scale;
         if (scale > ObviLixLayerSettings.MAX_SCALE) {
            scaleParameter = ObviLixLayerSettings.MAX_SCALE;
         }
      }
      vector.setRelativeSource(x, y, scaleParameter, this.settings.getRotationValue2());
      TouchTracker tracker = this.touchTracker;
      tracker.applyMatrix(this.getImageToScreenUITransformation());
      tracker.setCenterX(vector.getSourcePositionX());
      tracker.setCenterY(vector.getSourcePositionY());
      tracker.rotation = vector.getSourceRotation();
      boolean isInverted = this.settings.isObviLixInverted2();
      // Element flags are rewritten only when the inversion state actually changes.
      if (tracker.isInverted != isInverted) {
         for (TrackerElement element : tracker.elements) {
            element.inverted = isInverted;
            element.useInvertedColor = isInverted;
         }
      }
      tracker.isInverted = isInverted;
      // Stored padding divided by aspectRatio; e.g. padding 0.6 on an image whose aspectRatio is 3
      // gives 0.2.
      tracker.scaleFactor = (float)((Number)this.settings.paddingDelegate.getValue(this.settings, ObviLixLayerSettings.TEXT_DESIGN_PROPERTIES[1])).doubleValue() / this.aspectRatio;
      if (this.settings.isObviLixInverted2()) {
         // Inverted mode shows the layer color on the tracker; otherwise any color is cleared.
         tracker.setColor(this.settings.getColor2());
      } else {
         tracker.clearColor();
      }
      FloatRect rect = this.obtainSpriteDestinationRect(this.getImageToScreenUITransformation());
      tracker.setSize(rect.width(), rect.height());
      rect.recycle();
      vector.apply();
   }
   @Override
   public final boolean isRelativeToCrop() {
      // Always false, so placement is not tied to the crop.
      return false;
   }
   @Override
   public final boolean glSetup() {
      this.layerRectMesh = new QuadRenderer();
      this.invertCutRectMesh = new QuadRenderer();
      this.texture = new GlCanvasTexture(1, 1);
      // GL_LINEAR filtering, GL_CLAMP_TO_EDGE wrapping
      this.texture.setTexParameters(9729, 9729, 33071, 33071);
      this.stickerProgram = new GlProgramStickerDraw();
      // The sticker program draws the texture; the invert-cut program below draws the colored
      // frame.
      this.stickerProgram.setupProgram(true);
      // 35633 is GL_VERTEX_SHADER
      VertexShader vertexShader = new VertexShader(""
            + "attribute vec4 a_position;\n"
            + "attribute vec4 a_texCoord;\n"
            + "attribute vec4 a_backgroundTexCoord;\n"
            + "\n"
            + "varying vec2 v_texCoord;\n"
            + "varying vec2 v_backgroundTexCoord;\n"
            + "\n"
            + "void main() {\n"
            + "    gl_Position = a_position;\n"
            + "    v_texCoord = a_texCoord.xy;\n"
            + "    v_backgroundTexCoord = a_backgroundTexCoord.xy;\n"
            + "}", 35633);
      // Outputs the background color premultiplied by its alpha wherever the background coordinate
      // lies outside 0..1, and transparent black inside, so only the frame around the inner rect
      // is filled.
      String fragmentSource = ""
            + "precision mediump float;\n"
            + "\n"
            + "varying vec2 v_texCoord;\n"
            + "varying vec2 v_backgroundTexCoord;\n"
            + "\n"
            + "uniform vec4 u_background_color;\n"
            + "\n"
            + "void main() {\n"
            + "  gl_FragColor = mix(\n"
            + "      vec4(0.,0.,0., 0.),\n"
            + "      vec4(u_background_color.rgb * u_background_color.a, u_background_color.a),\n"
            + "      float(\n"
            + "          v_backgroundTexCoord.x < 0.0 || // Left\n"
            + "          v_backgroundTexCoord.y < 0.0 || // Top\n"
            + "          v_backgroundTexCoord.x > 1.0 || // Right\n"
            + "          v_backgroundTexCoord.y > 1.0    // Bottom\n"
            + "      )\n"
            + "  );\n"
            + "}";
      GlInvertCutProgram invertCutProgram = new GlInvertCutProgram(vertexShader, new FragmentShader(fragmentSource));
      // -1 marks the uniform location as not yet looked up; onDrawLayer fetches it once on first
      // use.
      invertCutProgram.backgroundColorLocation = -1;
      this.invertCutProgram = invertCutProgram;
      this.clearScissor = new ScissorEffect();
      // Resetting lastCheckedTime makes the following refreshSprite pass the change threshold, so
      // the texture is redrawn synchronously at the current size.
      this.forceRefresh = true;
      this.lastCheckedTime = -1;
      return this.refreshSprite(true);
   }
   @Override
   public final void onDeactivated() {
      super.onDeactivated();
      this.render();
   }
   @Override
   public final void onActivated() {
      super.onActivated();
      this.render();
   }
   @Override
   public final void onAttachedToUI(StateHandler stateHandler) {
      N_2.m(stateHandler, "stateHandler");
      super.onAttachedToUI(stateHandler);
      // Registers for settings events; onDetachedFromUI removes the same callback, so events stop
      // once the layer leaves the UI.
      this.settings.addCallback(this);
   }
   @Override
   public final void onDetachedFromUI(StateHandler stateHandler) {
      N_2.m(stateHandler, "stateHandler");
      super.onDetachedFromUI(stateHandler);
      this.settings.removeCallback(this);
   }
   @Override
   public final void onStateChangeEvent(String event) {
      N_2.m(event, "event");
      switch (event) {
         case "ObviLixLayerSettings.COLOR":
            break;
         case "ObviLixLayerSettings.EDIT_MODE":
            this.render();
            return;
         case "ObviLixLayerSettings.STATE_REVERTED":
            this.forceRefresh = true;
            this.lastCheckedTime = -1;
            this.refreshSprite(true);
            this.render();
            return;
         case "ObviLixLayerSettings.SpriteLayer.POSITION":
            this.render();
            return;
         case "ObviLixLayerSettings.SpriteLayer.COLOR_FILTER":
            this.render();
            return;
         case "ObviLixLayerSettings.PADDING":
            this.render();
            return;
         case "ObviLixLayerSettings.SpriteLayer.PLACEMENT_INVALID":
            this.render();
            return;
         case "ObviLixLayerSettings.CONFIG":
            break;
         case "ObviLixLayerSettings.INVERT":
            break;
         case "ObviLixLayerSettings.SEED":
            break;
         case "ObviLixLayerSettings.TEXT":
            break;
         default:
            return;
      }
      // Reached only by the content events that break out of the switch; resetting lastCheckedTime
      // makes refreshSprite accept a same-sized request.
      this.forceRefresh = true;
      this.lastCheckedTime = -1;
      this.refreshSprite(true);
   }
   @Override
   public final void onDrawUI(Canvas canvas) {
      N_2.m(canvas, "canvas");
      if (this.settings.isActiveLayer()) {
         MatrixPool pool = (MatrixPool) MatrixPool.POOL.get();
         SnapHelper snapHelper = this.gestureHandler;
         FloatRect spriteScreenBounds = this.obtainSpriteScreenBounds(false);
         // Each pooled object is appended to the pool's chain so that pool.recycle below frees all
         // of them at once; objects from obtainFromPool are already part of the chain.
         pool.last.setNext(spriteScreenBounds);
         pool.last = spriteScreenBounds;
         TransformedVector spriteVector = this.obtainSpriteVector(this.getImageToScreenUITransformation());
         pool.last.setNext(spriteVector);
         pool.last = spriteVector;
         FloatRect spriteRotatedScreenBounds = this.obtainSpriteScreenBounds(true);
         pool.last.setNext(spriteRotatedScreenBounds);
         pool.last = spriteRotatedScreenBounds;
         EditorShowState showState = this.getShowState();
         PooledMatrix stickerLayerToScreen = this.getImageToScreenUITransformation();
         FloatRect visibleRect = FloatRect.obtainFromPool(pool);
         // visibleRect is the visible image area mapped into screen space, used as the snap and
         // clamp region.
         showState.applyTransform(visibleRect, stickerLayerToScreen);
         snapHelper.drawSnapLines(canvas, spriteVector, spriteScreenBounds, spriteRotatedScreenBounds, visibleRect);
         pool.recycle();
         this.updateStickerLayout();
         this.touchTracker.draw(canvas);
      }
   }
   /**
    * Same as obtainSpriteOutlineRect without padding: the sprite's own rect centered on the
    * origin; the caller must recycle it.
    */
   public final FloatRect obtainSpriteDestinationRect(PooledMatrix transformation) {
      N_2.m(transformation, "transformation");
      TransformedVector vector = this.obtainSpriteVector(transformation);
      FloatRect destinationRect = FloatRect.fromSize(this.spriteWidth, this.spriteHeight, vector.getSourceSize(), vector.getSourceSize());
      destinationRect.offset(-destinationRect.centerX(), -destinationRect.centerY());
      vector.apply();
      return destinationRect;
   }
   /**
    * Places the sprite in source space: translate to its position, mirror about its center if
    * needed, then rotate about its center. Mirroring comes before rotation so the rotation is
    * applied to the already mirrored sprite. The caller must call recycle2.
    */
   public final PooledMatrix obtainSpriteMatrix() {
      TransformedVector vector = this.obtainSpriteVector(null);
      PooledMatrix spriteMatrix = PooledMatrix.obtain();
      spriteMatrix.postTranslate(vector.getSourcePositionX(), vector.getSourcePositionY());
      if (this.settings.isHorizontalMirrored2()) {
         spriteMatrix.postScale(-1.0F, 1.0F, vector.getSourcePositionX(), vector.getSourcePositionY());
      }

      spriteMatrix.postRotate(vector.getSourceRotation(), vector.getSourcePositionX(), vector.getSourcePositionY());
      vector.apply();
      return spriteMatrix;
   }
   /**
    * Screen-space rect of the sprite built from destination values; with rotate false it is
    * mirrored and positioned but not rotated, with rotate true the rotation is also mapped.
    */
   public final FloatRect obtainSpriteScreenBounds(boolean rotate) {
      TransformedVector vector = this.obtainSpriteVector(this.getImageToScreenUITransformation());
      FloatRect rectOfSprite = FloatRect.fromSize(this.spriteWidth, this.spriteHeight, vector.getDestinationSize(), vector.getDestinationSize());
      rectOfSprite.offset(-rectOfSprite.centerX(), -rectOfSprite.centerY());
      PooledMatrix obtainSpriteMatrix = PooledMatrix.obtain();
      obtainSpriteMatrix.postTranslate(vector.getDestinationPositionX(), vector.getDestinationPositionY());
      if (this.settings.isHorizontalMirrored2()) {
         obtainSpriteMatrix.postScale(-1.0F, 1.0F, vector.getDestinationPositionX(), vector.getDestinationPositionY());
      }

      if (rotate) {
         obtainSpriteMatrix.postRotate(vector.getDestinationRotation(), vector.getDestinationPositionX(), vector.getDestinationPositionY());
      }

      obtainSpriteMatrix.mapRect(rectOfSprite);
      obtainSpriteMatrix.recycle2();
      vector.apply();
      return rectOfSprite;
   }
   @Override
   public final void onDrawLayer(RenderRequest requested) {
      N_2.m(requested, "requested");
      MatrixPool pool = (MatrixPool) MatrixPool.POOL.get();
      if (!this.textureReady) {
         // For edit requests a refresh is still asked for, so a later pass can find the texture
         // ready.
         if (((DependentSource)requested).isForEdit) {
            this.refreshSprite(false);
         }

         this.flagAsIncomplete();
      } else {
         PooledMatrix spriteMatrix = this.obtainSpriteMatrix();
         DependentSource source = (DependentSource)requested;
         // After this the matrix maps sprite-local rects straight into the request's coordinates.
         spriteMatrix.postConcat(source.transformation);
         FloatRect sourceRect = source.region;
         FloatRect cropRect = this.transformSettings.getTransformedCropRect(source.transformation);
         pool.last.setNext(cropRect);
         pool.last = cropRect;
         FloatRect rect = this.obtainSpriteDestinationRect(source.transformation);
         // Shrinks the inner cut boundary by one unit per side, so the color fill reaches slightly
         // under the sprite's edge.
         rect.inflate(-1.0F);
         pool.last.setNext(rect);
         pool.last = rect;
         FloatRect outlineRect = this.obtainSpriteOutlineRect(source.transformation);
         pool.last.setNext(outlineRect);
         pool.last = outlineRect;
         FloatRect layerRect = this.obtainSpriteDestinationRect(source.transformation);
         pool.last.setNext(layerRect);
         pool.last = layerRect;
         QuadRenderer mesh = this.layerRectMesh;
         if (mesh == null) {
            N_2.T("glLayerRect");
            throw null;
         }

         // Vertices come from the unpadded layer rect; texture coordinates are taken relative to
         // the crop rect.
         mesh.updateVertexCoords(layerRect, spriteMatrix, source.region);
         mesh = this.layerRectMesh;
         if (mesh == null) {
            N_2.T("glLayerRect");
            throw null;
         }

         mesh.updateTextureCoords(layerRect, spriteMatrix, cropRect);
         mesh = this.invertCutRectMesh;
         if (mesh == null) {
            N_2.T("glInvertCutRect");
            throw null;
         }

         mesh.updateVertexCoords(outlineRect, spriteMatrix, source.region);
         mesh = this.invertCutRectMesh;
         if (mesh == null) {
            N_2.T("glInvertCutRect");
            throw null;
         }

         // The frame quad covers the padded outline, and its background coordinates are relative
         // to the inner rect, so the shader colors only the part outside it.
         mesh.updateTextureCoords(outlineRect, null, rect);
         // Crop center and size as fractions of the region, plus the region's aspect; e.g. a
         // 1000x500 region with an 800x400 crop centered at 500,250 gives 0.5, 0.5, 0.8, 0.8 and
         // aspect 2.0.
         float uiRectCenterX = cropRect.centerX() / sourceRect.width();
         float uiRectCenterY = cropRect.centerY() / sourceRect.height();
         float uiRectWidth = cropRect.width() / sourceRect.width();
         float uiRectHeight = cropRect.height() / sourceRect.height();
         float aspectRatioXY = sourceRect.width() / sourceRect.height();
         if (this.settings.isObviLixInverted2()) {
            ScissorEffect scissor = this.clearScissor;
            if (scissor == null) {
               N_2.T("glClearScissor");
               throw null;
            }

            // The scissor limits the frame to the crop area within the region.
            scissor.setCrop(cropRect, sourceRect);
            scissor.enable();
            int invertColor = this.settings.getColor2();
            mesh = this.invertCutRectMesh;
            if (mesh == null) {
               N_2.T("glInvertCutRect");
               throw null;
            }

            GlInvertCutProgram program = this.invertCutProgram;
            if (program == null) {
               N_2.T("glProgramInvertCut");
               throw null;
            }

            mesh.applyProgram(program);
            program = this.invertCutProgram;
            if (program == null) {
               N_2.T("glProgramInvertCut");
               throw null;
            }

            // ARGB int to 0..1 floats; 0x80FF0000 gives 1, 0, 0 and about 0.502, which the shader
            // outputs premultiplied as 0.502, 0, 0, 0.502.
            float red = (float)Color.red(invertColor) / 255.0F;
            float green = (float)Color.green(invertColor) / 255.0F;
            float blue = (float)Color.blue(invertColor) / 255.0F;
            float alpha = (float)Color.alpha(invertColor) / 255.0F;
            if (program.backgroundColorLocation == -1) {
               program.backgroundColorLocation = program.getUniform("u_background_color");
            }

            GLES20.glUniform4f(program.backgroundColorLocation, red, green, blue, alpha);
            // Mode 5 is GL_TRIANGLE_STRIP; four vertices draw the quad.
            GLES20.glDrawArrays(5, 0, 4);
            mesh.unbind();
            scissor = this.clearScissor;
            if (scissor == null) {
               N_2.T("glClearScissor");
               throw null;
            }

            scissor.disable();
         }

         // Requests that are not for editing render the texture synchronously at the output rect's
         // area before it is used.
         if (!source.isForEdit) {
            rect = this.obtainSpriteDestinationRect(source.transformation);
            this.scheduleRender(MathUtils.toLongSafe(rect.width() * rect.height()), true);
            rect.recycle();
         }

         GlTexture2 glTexture = this.texture;
         if (glTexture == null) {
            N_2.T("glTexture");
            throw null;
         }

         // If the texture cannot supply its image, the frame is marked incomplete and the ready
         // flag cleared, so the next pass refreshes instead of drawing.
         if (!glTexture.updateImage()) {
            this.flagAsIncomplete();
            this.textureReady = false;
         } else {
            mesh = this.layerRectMesh;
            if (mesh == null) {
               N_2.T("glLayerRect");
               throw null;
            }

            GlProgramStickerDraw program = this.stickerProgram;
            if (program == null) {
               N_2.T("glProgramSticker");
               throw null;
            }

            mesh.applyProgram(program);
            program = this.stickerProgram;
            if (program == null) {
               N_2.T("glProgramSticker");
               throw null;
            }

            glTexture = this.texture;
            if (glTexture == null) {
               N_2.T("glTexture");
               throw null;
            }

            // Each uniform handle uses -1 as not-yet-looked-up and is cached in the program after
            // the first lookup.
            if (program.uImageHandle == -1) {
               program.uImageHandle = program.getUniform("u_image");
            }

            // 33984 is GL_TEXTURE0
            glTexture.bindTexture(program.uImageHandle, 33984);
            program = this.stickerProgram;
            if (program == null) {
               N_2.T("glProgramSticker");
               throw null;
            }

            program.setColorMatrix(this.settings.buildColorMatrix());
            program = this.stickerProgram;
            if (program == null) {
               N_2.T("glProgramSticker");
               throw null;
            }

            float[] lineColor = outsideLineColor;
            if (program.uOutsideLineColorHandle == -1) {
               program.uOutsideLineColorHandle = program.getUniform("u_outsideLineColor");
            }

            GLES20.glUniform4fv(program.uOutsideLineColorHandle, 1, lineColor, 0);
            program = this.stickerProgram;
            if (program == null) {
               N_2.T("glProgramSticker");
               throw null;
            }

            if (program.uOutsideLineAspectHandle == -1) {
               program.uOutsideLineAspectHandle = program.getUniform("u_outsideLineAspect");
            }

            GLES20.glUniform1f(program.uOutsideLineAspectHandle, aspectRatioXY);
            program = this.stickerProgram;
            if (program == null) {
               N_2.T("glProgramSticker");
               throw null;
            }

            if (program.uOutsideRangeRectHandle == -1) {
               program.uOutsideRangeRectHandle = program.getUniform("u_outsideRangeRect");
            }

            // Sends the crop fractions computed above as center x, center y, width and height.
            GLES20.glUniform4f(program.uOutsideRangeRectHandle, uiRectCenterX, uiRectCenterY, uiRectWidth, uiRectHeight);
            if (this.layerRectMesh == null) {
               N_2.T("glLayerRect");
               throw null;
            }

            GLES20.glDrawArrays(5, 0, 4);
            GlShape shape = this.layerRectMesh;
            if (shape == null) {
               N_2.T("glLayerRect");
               throw null;
            }

            shape.disableAttribs();
         }
      }

      pool.recycle();
      // Edit requests end with a scheduled refresh, so the texture follows zoom changes without
      // blocking the draw.
      if (((DependentSource)requested).isForEdit) {
         this.refreshSprite(false);
      }
   }
   @Override
   public final void onMotionEvent(TouchGesture gesture) {
      MatrixPool pool = (MatrixPool) MatrixPool.POOL.get();
      if (this.isMovable()) {
         this.updateStickerLayout();
         Rect imageRect = this.imageRect;
         TransformedVector startVector = this.startSpriteVector;
         // All three vectors are remapped through the current UI transformation on every event,
         // since zoom or pan may have changed it.
         startVector.setTransformation(this.getImageToScreenUITransformation(), imageRect.width(), imageRect.height());
         TransformedVector currentVector = this.currentSpriteVector;
         currentVector.setTransformation(this.getImageToScreenUITransformation(), imageRect.width(), imageRect.height());
         TransformedVector rotationVector = this.rotationSpriteVector;
         rotationVector.setTransformation(this.getImageToScreenUITransformation(), imageRect.width(), imageRect.height());
         FloatRect spriteBounds = this.obtainSpriteScreenBounds(true);
         pool.last.setNext(spriteBounds);
         pool.last = spriteBounds;
         EditorShowState showState = this.getShowState();
         PooledMatrix uiTransformation = this.getImageToScreenUITransformation();
         FloatRect visibleRect = FloatRect.obtainFromPool(pool);
         showState.applyTransform(visibleRect, uiTransformation);
         ObviLixLayerSettings settings = this.settings;
         SnapHelper snapHelper = this.gestureHandler;
         if (gesture.isCheckpoint) {
            double x = settings.getNormalizedXValue2();
            double y = settings.getNormalizedYValue2();
            double scale = ((Number)settings.sizeValueDelegate.getValue(settings, ObviLixLayerSettings.TEXT_DESIGN_PROPERTIES[0])).doubleValue();
            if (scale < ObviLixLayerSettings.MIN_SCALE) {
               scale = ObviLixLayerSettings.MIN_SCALE;
            } else if (scale > ObviLixLayerSettings.MAX_SCALE) {
               scale = ObviLixLayerSettings.MAX_SCALE;
            }
            // Captures the stored placement, with size clamped as in obtainSpriteVector, as the
            // base for this gesture.
            startVector.setRelativeSource(x, y, scale, settings.getRotationValue2());
            float[] position = gesture.parent.getPosition();
            TouchTracker tracker = this.touchTracker;
            TouchHandle handle = tracker.findHandleAt(position);
            if (handle != null && handle.type == TouchTracker.PADDING_HANDLE) {
               this.isTouchingPaddingHandle = true;
               this.isTouchingHandle = true;
               TransformedVector handleVector = (TransformedVector) TransformedVector.UPDATE_HANDLER.acquire();
               handleVector.setTransformation(tracker.getTransformation(), 1, 1);
               TransformedVector.setSourcePosition(handleVector, handle.getPosition()[0], handle.getPosition()[1]);
               // Moves the rotation vector to the handle's screen position; the mask value 12 is
               // passed as given.
               TransformedVector.setDestinationWithMask(rotationVector, handleVector.getDestinationPositionX(), handleVector.getDestinationPositionY(), 0.0F, 12);
               handleVector.apply();
               double padding = ((Number)settings.paddingDelegate.getValue(settings, ObviLixLayerSettings.TEXT_DESIGN_PROPERTIES[1])).doubleValue();
               double handleScale = ((Number)settings.sizeValueDelegate.getValue(settings, ObviLixLayerSettings.TEXT_DESIGN_PROPERTIES[0])).doubleValue() * padding / this.aspectRatio;
               rotationVector.setSourceSize((float)(rotationVector.getReferenceSize() * handleScale));
               float handleSize = rotationVector.getDestinationSize();
               // The anchor's destination size becomes the start size plus the handle's current
               // padding length, which lets the move branch recover the padding length.
               rotationVector.setDestinationSize(startVector.getDestinationSize() + handleSize);
            } else {
               this.isTouchingPaddingHandle = false;
               this.isTouchingHandle = handle instanceof TransformHandle;
            }

            if (this.isTouchingHandle) {
               this.savedSpriteX = startVector.getDestinationPositionX();
               this.savedSpriteY = startVector.getDestinationPositionY();
               // Pins the gesture's fixed point to the sprite center, so handle drags scale and
               // rotate around it.
               gesture.parent.setFixedPoint(this.savedSpriteX, this.savedSpriteY);
            }

            TransformDiff diff = gesture.parent.obtainTransformDiff();
            pool.last.setNext(diff);
            pool.last = diff;
            float distance = diff.distance;
            // Snaps the starting position and rotation before the snap state is reset for the new
            // gesture.
            TransformedVector.setDestinationWithMask(startVector, snapHelper.startSnapX(startVector.getDestinationPositionX(), visibleRect, spriteBounds), snapHelper.startSnapY(startVector.getDestinationPositionY(), visibleRect, spriteBounds), snapHelper.startSnapRotation(startVector.getDestinationRotation(), distance), 4);
            snapHelper.reset();
         } else if (gesture.isRelease()) {
            snapHelper.reset();
         } else {
            if (this.isTouchingHandle) {
               gesture.parent.setFixedPoint(this.savedSpriteX, this.savedSpriteY);
            }

            if (this.isTouchingPaddingHandle) {
               TransformDiff diff = gesture.parent.obtainTransformDiff();
               float handleSize = rotationVector.getDestinationSize();
               // Anchor size minus start size leaves the original padding length, so the new
               // length is the finger's distance from the anchor plus that length, never below
               // zero.
               currentVector.setDestinationSize(Math.max(GestureMath.distanceTo(diff, rotationVector.getDestinationPositionX(), rotationVector.getDestinationPositionY()) + handleSize - startVector.getDestinationSize(), 0.0F));
               // Inverse of the tracker scale in updateStickerLayout; e.g. a relative size of 0.1
               // with aspectRatio 3 and sprite size 0.5 stores padding 0.6.
               double paddingSize = currentVector.getRelativeSize() * this.aspectRatio;
               double padding = paddingSize / ((Number)settings.sizeValueDelegate.getValue(settings, ObviLixLayerSettings.TEXT_DESIGN_PROPERTIES[0])).doubleValue();
               settings.paddingDelegate.setValue(settings, ObviLixLayerSettings.TEXT_DESIGN_PROPERTIES[1], padding);
               diff.recycle();
            } else {
               // Each move restarts from the checkpoint state, so differences do not accumulate
               // across events.
               currentVector.setDestination(startVector.getDestinationPositionX(), startVector.getDestinationPositionY(), startVector.getDestinationSize(), startVector.getDestinationRotation());
               TransformDiff diff = gesture.parent.obtainTransformDiff();
               pool.last.setNext(diff);
               pool.last = diff;
               currentVector.offsetDestination(diff.xDiff, diff.yDiff);
               currentVector.setDestinationSize(currentVector.getDestinationSize() * diff.scale);
               // Rotation is snapped with the stricter rule when more than one pointer is down or
               // a handle is held.
               currentVector.setDestinationRotation(snapHelper.snapRotation(currentVector.getDestinationRotation() + diff.angleDiff, diff.distance, gesture.motionEvent.getPointerCount() > 1 || this.isTouchingHandle));
               currentVector.setDestinationPosition(snapHelper.snapX(currentVector.getDestinationPositionX(), visibleRect, spriteBounds), snapHelper.snapY(currentVector.getDestinationPositionY(), visibleRect, spriteBounds));
               // After snapping, the center is clamped into the visible rect, so the sprite cannot
               // be dragged off screen.
               currentVector.setDestinationPosition(RangesKt.coerceIn(currentVector.getDestinationX(), visibleRect.left, visibleRect.right), RangesKt.coerceIn(currentVector.getDestinationY(), visibleRect.top, visibleRect.bottom));
               double x = currentVector.getRelativePositionX();
               double y = currentVector.getRelativePositionY();
               float rotation = currentVector.getSourceRotation();
               double size = currentVector.getRelativeSize();
               // Marks the position as set so setImageRect does not re-center it, then stores the
               // new placement.
               settings.positionInitializedDelegate.setValue(settings, SpriteLayerSettings.SPRITE_PROPERTIES[3], Boolean.TRUE);
               settings.normalizedXDelegate.setValue(settings, SpriteLayerSettings.SPRITE_PROPERTIES[0], x);
               settings.normalizedYDelegate.setValue(settings, SpriteLayerSettings.SPRITE_PROPERTIES[1], y);
               settings.sizeValueDelegate.setValue(settings, ObviLixLayerSettings.TEXT_DESIGN_PROPERTIES[0], size);
               settings.setRotationValue(rotation);
               // These events make onStateChangeEvent redraw while the layer is attached.
               settings.dispatchEvent("ObviLixLayerSettings.SpriteLayer.POSITION", false);
               settings.dispatchEvent("ObviLixLayerSettings.SpriteLayer.PLACEMENT_INVALID", false);
            }
         }
      }

      pool.recycle();
      this.render();
   }

   @Override
   public final void setImageRect(Rect rect) {
      this.imageRect.set(rect);
      // Integer math before widening; e.g. 1920x1080 gives 3840/1080 = 3, and 1000x1000 gives 2.
      this.aspectRatio = Math.max(this.imageRect.width(), this.imageRect.height()) * 2 / Math.min(this.imageRect.width(), this.imageRect.height());
      Paint paint = this.paint;
      paint.setAlpha(255);
      paint.setFilterBitmap(true);
      paint.setAntiAlias(true);
      DisplayMetrics metrics = this.displayMetrics;
      // Screen size caps the texture area in scheduleRender.
      this.screenWidth = metrics.widthPixels;
      this.screenHeight = metrics.heightPixels;
      if (!this.settings.positionInitializedDelegate.getValue(this.settings, SpriteLayerSettings.SPRITE_PROPERTIES[3])) {
         MatrixPool pool = (MatrixPool) MatrixPool.POOL.get();
         TransformedVector vector = this.obtainSpriteVector(this.getImageToScreenUITransformation());
         pool.last.setNext(vector);
         pool.last = vector;
         FloatRect cropRect = this.getShowState().getTransformedRect();
         pool.last.setNext(cropRect);
         pool.last = cropRect;
         // Initial placement: centered in the visible rect, sized to 0.75 of its shorter side,
         // unrotated; e.g. a 1000x600 rect gives size 450.
         vector.setDestination(cropRect.centerX(), cropRect.centerY(), Math.min(cropRect.width(), cropRect.height()) * 0.75F, 0.0F);
         double x = vector.getRelativePositionX();
         double y = vector.getRelativePositionY();
         float rotationValue = vector.getSourceRotation();
         double scaleValue = vector.getRelativeSize();
         this.settings.positionInitializedDelegate.setValue(this.settings, SpriteLayerSettings.SPRITE_PROPERTIES[3], Boolean.TRUE);
         this.settings.normalizedXDelegate.setValue(this.settings, SpriteLayerSettings.SPRITE_PROPERTIES[0], x);
         this.settings.normalizedYDelegate.setValue(this.settings, SpriteLayerSettings.SPRITE_PROPERTIES[1], y);
         this.settings.sizeValueDelegate.setValue(this.settings, ObviLixLayerSettings.TEXT_DESIGN_PROPERTIES[0], scaleValue);
         this.settings.setRotationValue(rotationValue);
         this.settings.dispatchEvent("ObviLixLayerSettings.SpriteLayer.POSITION", false);
         this.settings.dispatchEvent("ObviLixLayerSettings.SpriteLayer.PLACEMENT_INVALID", false);
         // Matches the layer's mirroring to the image's horizontal flip so the sprite reads
         // correctly.
         if (this.transformSettings.isHorizontalFlipped2() != this.settings.isHorizontalMirrored2()) {
            this.settings.flipHorizontal();
         }

         pool.recycle();
      }

      this.render();
   }

   @Override
   public final void onRebound() {
      this.textureReady = false;
      this.renderPending = false;
      this.lastCheckedTime = -1;
      this.render();
   }
}
