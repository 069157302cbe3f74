/*
 * Calls come from several threads, so the flags shared between them are volatile. glSetup builds
 * the mesh, the program and a 1x1 placeholder texture on the GL thread. It then either renders the
 * sticker texture at once (headless) or posts the load task to the main thread. setImageRect
 * records the screen rect and posts the refresh task, and setImageDimensions turns that rect into
 * the pixel count the texture should have. onDrawLayer draws only after the texture has been
 * marked rendered; until then it schedules a load and marks the frame incomplete. Touch moves
 * write the new transform into the settings and request a render.
 */
package ly.img.android.pesdk.backend.layer;

import android.graphics.Rect;
import android.graphics.RectF;
import android.opengl.GLES20;
import android.view.MotionEvent;

import app.editor.config2.QuadRenderer;
import app.matrix.FloatRect;
import app.matrix.PooledMatrix;
import app.settings.StateHandler;
import app.video.texture.GlCanvasTexture;
import app.video.texture.GlTexture2;

import geometry.Dimensions;

import programs.GlProgramStickerDraw;

import request.DependentSource;
import request.RenderRequest;

import segmentation.SegmentationHelperWrapper;

import ly.img.android.pesdk.backend.model.state.LoadState;
import ly.img.android.pesdk.backend.model.state.layer.ImageStickerLayerSettings;
import ly.img.android.pesdk.utils.ThreadUtils;
import ly.img.android.pesdk.utils.TouchGesture;
import ly.img.android.pesdk.utils.TransformDiff;

/**
 * The image sticker's GL layer. The sticker image is drawn into a canvas texture by
 * {@link InitialTextureTask} (off the GL thread, sized to the pixels the sticker covers on screen),
 * and the texture is drawn as a quad at the sticker's position, size and rotation through the
 * sticker program and the settings' colour matrix. A drag moves the sticker, a pinch scales and
 * rotates it.
 */
public class ImageStickerRenderer extends SpriteLayer {
    /** The fewest pixels a sticker texture is rendered with. */
    public static final long CACHE_THRESHOLD = 16384L;
    /** The shorter side of the bitmap handed to background segmentation. */
    public static final int MASK_SIZE_IN_PIXEL = 512;

    private final ImageStickerLayerSettings settings;
    protected GlTexture2 glTexture;
    private QuadRenderer layerRectMesh;
    private GlProgramStickerDraw stickerProgram;

    /**
     * Draws the sticker into the texture; it is scheduled, invalidated or run directly by the load
     * and refresh methods below.
     */
    private final InitialTextureTask initialTextureTask;
    private final LayerTask loadTask = new LayerTask(this, 0);
    private final LayerTask refreshTask = new LayerTask(this, 1);
    private final LayerTask setImageDimensionTask = new LayerTask(this, 2);
    public final SegmentationHelperWrapper segmentationHelper = new SegmentationHelperWrapper();

    /**
     * Set by setImageDimensions when the needed texture outgrows the rendered one by more than
     * half.
     */
    public volatile boolean wantRefresh;
    /**
     * Starts true only when the settings ask for background removal.
     */
    public volatile boolean segmentationNeedUpdate;
    /**
     * Keeps loadBitmapCacheAsync from scheduling a second load while one is pending;
     * setCacheLoading(false) and onRebound clear it.
     */
    private volatile boolean cacheLoading;
    /**
     * Gates onDrawLayer: until true, the texture is not drawn.
     */
    private volatile boolean initialTextureRendered;
    /**
     * Never below CACHE_THRESHOLD, because setImageDimensions floors it there.
     */
    private volatile long loadCachePixelSize = CACHE_THRESHOLD;
    /**
     * The target size at the moment the texture was marked rendered, used as the base for the
     * growth check.
     */
    private volatile long renderedCachePixelSize;
    /**
     * Caps getLoadCachePixelSize; without a cap it stays unbounded.
     */
    private long maxCachePixelSize = Long.MAX_VALUE;
    private int sourceWidth;
    private int sourceHeight;
    /**
     * Start at 1, and the setters clamp them to at least 1, so the aspect ratio and the scale
     * never divide by zero.
     */
    private int spriteWidth = 1;
    private int spriteHeight = 1;
    /**
     * Copied from setImageRect; its shorter side sizes the texture.
     */
    private final Rect imageRect = new Rect();

    /**
     * Settings captured when a finger goes down or up, so each move is applied to these values and
     * not stacked on the last move.
     */
    private double startX;
    private double startY;
    private double startSize;
    private float startRotation;

    public ImageStickerRenderer(StateHandler stateHandler, ImageStickerLayerSettings settings) {
        super(stateHandler, settings);
        this.settings = settings;
        this.segmentationNeedUpdate = settings.getRemoveBackground();
        this.initialTextureTask = new InitialTextureTask(this);
        setWillDrawUi(false);
    }

    public ImageStickerLayerSettings getSettings() {
        return settings;
    }

    public final String getRenderTaskID() {
        // The identity hash ties the ID to this renderer object, not to its settings.
        return "ImageStickerRenderer" + System.identityHashCode(this);
    }

    public final Runnable getSetImageDimensionTask() {
        return setImageDimensionTask;
    }

    public GlTexture2 getGlTexture() {
        return glTexture;
    }

    public void setGlTexture(GlTexture2 value) {
        glTexture = value;
    }

    public final boolean isInitialTextureRendered() {
        return initialTextureRendered;
    }

    public final void setInitialTextureRendered(boolean rendered) {
        initialTextureRendered = rendered;
        // Snapshot of the size that was rendered, so later growth is measured against the texture
        // that actually exists.
        if (rendered) {
            renderedCachePixelSize = loadCachePixelSize;
        }
    }

    public final void setCacheLoading(boolean loading) {
        cacheLoading = loading;
    }

    /** The pixels the texture should have: the sticker's area on screen, at most the source's. */
    public final long getLoadCachePixelSize() {
        // For example, 400000 pixels wanted on screen with a cap of 250000 gives 250000.
        return Math.min(loadCachePixelSize, maxCachePixelSize);
    }

    public final void setMaxCachePixelSize(long pixels) {
        maxCachePixelSize = pixels;
    }

    public final void setSourceSize(int width, int height) {
        sourceWidth = width;
        sourceHeight = height;
    }

    public final void setSpriteWidth(int width) {
        spriteWidth = Math.max(width, 1);
    }

    public final void setSpriteHeight(int height) {
        spriteHeight = Math.max(height, 1);
    }

    /** Starts a texture load unless one is running. */
    public final void loadBitmapCacheAsync() {
        // A load already pending is not scheduled again.
        if (!cacheLoading) {
            cacheLoading = true;
            initialTextureTask.schedule();
        }
    }

    /**
     * Takes the sprite's size from the source and the texture size the screen needs; a texture
     * grown by more than half asks for a refresh (LayerTask mode 1 runs it).
     */
    public final void setImageDimensions() {
        // Until the source size is known, the earlier sprite size (first 1x1) stays in use.
        if (sourceWidth > 0 && sourceHeight > 0) {
            setSpriteWidth(sourceWidth);
            setSpriteHeight(sourceHeight);
        }
        if (imageRect.width() > 0 && imageRect.height() > 0) {
            // The sticker's longer side on screen, e.g. size 0.25 on a 1080 by 1920 rect gives
            // 270.
            float side = (float) (settings.getStickerSize() * Math.min(imageRect.width(), imageRect.height()));
            float ratio = spriteWidth / (float) spriteHeight;
            // The longer side is fitted to side. A 200x100 sprite (ratio 2) with side 270 gives
            // 270*270/2 = 36450 pixels, and a 100x200 sprite (ratio 0.5) gives the same.
            long pixels = (long) (ratio >= 1 ? side * side / ratio : side * side * ratio);
            // A tiny sticker, e.g. side 50 giving 2500 pixels, still gets 16384.
            loadCachePixelSize = Math.max(pixels, CACHE_THRESHOLD);
            // Integer maths: with 40000 rendered the limit is 60000, so 60001 asks for a refresh.
            // Nothing is asked before the first render.
            if (initialTextureRendered && getLoadCachePixelSize() > renderedCachePixelSize * 3 / 2) {
                wantRefresh = true;
            }
        }
        render();
    }

    /** Renders the texture again, scheduled. */
    public void refresh() {
        // Marked as loading first, so a draw in the meantime does not schedule a second load.
        cacheLoading = true;
        initialTextureTask.invalidate();
    }

    /** Renders the texture on the calling thread; true when it was rendered. */
    public boolean refreshSync() {
        cacheLoading = true;
        // Runs the task on this thread; the result is whatever initialTextureRendered holds
        // afterwards.
        initialTextureTask.run();
        return initialTextureRendered;
    }

    @Override
    public boolean isRelativeToCrop() {
        // Placement uses the full source size (see obtainSpriteMatrix), not the crop.
        return false;
    }

    @Override
    public void setImageRect(Rect rect) {
        imageRect.set(rect);
        // The rect is copied first, because the posted task runs later on the main thread.
        ThreadUtils.mainHandler.post(refreshTask);
    }

    @Override
    public boolean glSetup() {
        layerRectMesh = new QuadRenderer();
        stickerProgram = new GlProgramStickerDraw();
        stickerProgram.setupProgram(true);
        // A 1x1 placeholder until the task draws the sticker into it.
        GlCanvasTexture texture = new GlCanvasTexture(1, 1);
        // GL_LINEAR filtering, GL_CLAMP_TO_EDGE wrapping
        texture.setTexParameters(9729, 9729, 33071, 33071);
        setGlTexture(texture);
        // A new setup has an empty texture, so drawing must wait for a new render.
        initialTextureRendered = false;
        // Headless rendering draws the texture before returning, and setup succeeds only if that
        // render did.
        if (isHeadlessRenderer()) {
            return refreshSync();
        }
        ThreadUtils.mainHandler.post(loadTask);
        return true;
    }

    @Override
    public void onRebound() {
        // After a rebound the texture needs rendering again; clearing cacheLoading lets the next
        // draw schedule it.
        initialTextureRendered = false;
        cacheLoading = false;
        render();
    }

    /** Maps the sprite rect (centred on 0) into image pixels: size, mirror, rotation, position. */
    private PooledMatrix obtainSpriteMatrix(float imageWidth, float imageHeight) {
        // Fits the sprite's longer side to the sticker size times the image's shorter side: a
        // 2000x1000 image, size 0.25 and a 500x250 sprite give 250/500 = 0.5.
        float scale = (float) (settings.getStickerSize() * Math.min(imageWidth, imageHeight))
                / Math.max(spriteWidth, spriteHeight);
        PooledMatrix matrix = PooledMatrix.obtain();
        // Scale and mirror come before rotation, so the mirror acts on the sprite's own axes
        // around its centre.
        matrix.postScale(settings.getHorizontalMirrored() ? -scale : scale, scale);
        matrix.postRotate(settings.getRotationValue());
        // Normalised position times image size gives the sticker centre in image pixels.
        matrix.postTranslate((float) (settings.getNormalizedXValue() * imageWidth),
                (float) (settings.getNormalizedYValue() * imageHeight));
        return matrix;
    }

    @Override
    public void onDrawLayer(RenderRequest requested) {
        GlTexture2 texture = getGlTexture();
        // No rendered texture yet: start a load, mark the frame incomplete and draw nothing.
        if (!initialTextureRendered || texture == null) {
            loadBitmapCacheAsync();
            flagAsIncomplete();
            return;
        }
        // A texture whose image is not ready also leaves the frame incomplete.
        if (!texture.updateImage()) {
            flagAsIncomplete();
            return;
        }
        // The request must be a DependentSource; any other kind throws ClassCastException here.
        DependentSource source = (DependentSource) requested;
        Dimensions imageSize = getStateHandler().getStateModel(LoadState.class).getSourceSize();
        PooledMatrix spriteMatrix = obtainSpriteMatrix(imageSize.width, imageSize.height);
        // Image pixels are then mapped into the request's space.
        spriteMatrix.postConcat(source.transformation);
        // Centred on the origin, so the sprite matrix scales, mirrors and rotates around the
        // sticker's centre.
        FloatRect spriteRect = FloatRect.obtain(-spriteWidth / 2f, -spriteHeight / 2f, spriteWidth / 2f, spriteHeight / 2f);
        RectF region = source.region;
        FloatRect contextRect = FloatRect.obtain(region.left, region.top, region.right, region.bottom);
        FloatRect textureRect = FloatRect.obtain(0f, 0f, 1f, 1f);

        QuadRenderer mesh = layerRectMesh;
        GlProgramStickerDraw program = stickerProgram;
        mesh.updateVertexCoords(spriteRect, spriteMatrix, contextRect);
        // The whole texture, from 0 to 1, is mapped onto the quad.
        mesh.updateTextureCoords(textureRect, null, textureRect);
        mesh.applyProgram(program);
        // -1 means not yet looked up; the location is fetched once and kept on the program.
        if (program.uImageHandle == -1) {
            program.uImageHandle = program.getUniform("u_image");
        }
        // 33984 is GL_TEXTURE0
        texture.bindTexture(program.uImageHandle, 33984);
        // The colour matrix is rebuilt from the settings on every draw.
        program.setColorMatrix(settings.buildColorMatrix());
        // The whole texture is in range: no outside line.
        if (program.uOutsideRangeRectHandle == -1) {
            program.uOutsideRangeRectHandle = program.getUniform("u_outsideRangeRect");
        }
        GLES20.glUniform4f(program.uOutsideRangeRectHandle, 0.5f, 0.5f, 1f, 1f);
        // Mode 5 is GL_TRIANGLE_STRIP, so four vertices draw the quad.
        GLES20.glDrawArrays(5, 0, 4);
        mesh.unbind();

        // Each pooled object obtained above goes back to its pool. The early returns come before
        // any of them is obtained.
        spriteMatrix.recycle2();
        spriteRect.recycle();
        contextRect.recycle();
        textureRect.recycle();
    }

    /** Screen moves are mapped into image pixels through the inverse of the screen transformation. */
    @Override
    public void onMotionEvent(TouchGesture gesture) {
        if (!isMovable()) {
            return;
        }
        int action = gesture.motionEvent.getActionMasked();
        // A finger going down or lifting restarts the baseline, so the sticker does not jump when
        // the finger count changes.
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_POINTER_DOWN
                || action == MotionEvent.ACTION_POINTER_UP) {
            startX = settings.getNormalizedXValue();
            startY = settings.getNormalizedYValue();
            startSize = settings.getStickerSize();
            startRotation = settings.getRotationValue();
            return;
        }
        // Up, cancel and the other actions change nothing.
        if (action != MotionEvent.ACTION_MOVE) {
            return;
        }
        Dimensions imageSize = getStateHandler().getStateModel(LoadState.class).getSourceSize();
        // Guards the divisions below.
        if (imageSize.width <= 0 || imageSize.height <= 0) {
            return;
        }
        TransformDiff diff = gesture.obtainTransformDiff();
        float[] move = {diff.xDiff, diff.yDiff};
        PooledMatrix screenToImage = PooledMatrix.obtain();
        // mapVectors maps movements without translation, so only the inverse scale and rotation
        // apply.
        getImageToScreenUITransformation().invert(screenToImage);
        screenToImage.mapVectors(move);
        screenToImage.recycle2();
        // Image pixels become normalised units: 100 pixels on a 1000-pixel-wide image add 0.1 to
        // x. The size is multiplied by the pinch scale and the angle is added.
        settings.setTransform(
                startX + move[0] / imageSize.width,
                startY + move[1] / imageSize.height,
                startSize * diff.scale,
                startRotation + diff.angleDiff);
        diff.recycle();
        render();
    }
}
