/*
 * Renders a text layer as a sprite: TextMeasure lays the text out, a Canvas draws it into a GL
 * canvas texture, and a sticker GL program composites that texture into the frame. The same sprite
 * geometry drives the edit-mode frame and the touch handles. setImageRect must run first: it sets
 * the screen transformation, primes the measurer and sets isInitialized, and until then
 * refreshText and glSetup do nothing. State events from TextLayerSettings either just call
 * render() or go through refreshText, which lays the text out again, resizes the texture and
 * renders. Geometry comes from pooled SpriteVector, FloatRect and PooledMatrix objects that are
 * either chained into a MatrixPool and freed together or recycled by hand.
 */
package ly.img.android.pesdk.backend.layer

import app.adapters.FunctionAdapter
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.Typeface
import android.opengl.GLES20
import canvas.GlLayerRect
import app.sticker.config.TextStickerConfig
import app.matrix.FloatRect
import app.matrix.MatrixPool
import app.matrix.PooledMatrix
import gestures.distanceDelta
import java.util.concurrent.locks.ReentrantLock
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt
import ly.img.android.pesdk.backend.layer.base.GlObjectDelegate
import ly.img.android.pesdk.backend.model.state.TransformSettings
import ly.img.android.pesdk.backend.model.state.layer.TextLayerSettings
import ly.img.android.pesdk.utils.GroupTask
import ly.img.android.pesdk.utils.ResettableLazy
import ly.img.android.pesdk.utils.SpriteVector
import ly.img.android.pesdk.utils.ThreadUtils
import ly.img.android.pesdk.utils.TouchGesture
import programs.GlProgramStickerDraw
import render.DependentSource
import render.RenderRequest
import app.editor.tasks.SpriteRenderer
import app.settings.StateChangeListener
import app.settings.StateHandler
import app.imaging.ImageTask
import text.TextDrawable
import text.TextMeasure
import app.video.texture.GlCanvasTexture
import touch.TouchController
import touch.TouchDragPoint
import geometry.Dimensions

/**
 * Layer Renderer
 */
class TextLayerRenderer(stateHandler: StateHandler, @JvmField val textSettings: TextLayerSettings)
  : SpriteLayer(stateHandler, textSettings), StateChangeListener {
  /**
   * Looked up on first use only; onDrawLayer reads its crop rect and setImageRect compares its
   * flip state with the text layer's.
   */
  private val transformSettingsLazy = lazy { stateHandler.getStateModel(TransformSettings::class.java) }
  /**
   * Clones backgroundColor before zeroing alpha, so the shared companion array keeps its opaque
   * alpha of 1.
   */
  private val backgroundLazy = lazy {
    // Temporary remove alpha chanel
    val newBackgroundColor: FloatArray = backgroundColor.clone()
    newBackgroundColor[3] = 0f
    newBackgroundColor
  }

  /**
   * Includes the identity hash so that each renderer instance gets a distinct name; the texture
   * updater's name is built from it.
   */
  private val text = "TextRenderer" + System.identityHashCode(this)
  /**
   * Screen center of the sprite at gesture start; every later move event reapplies it as the fixed
   * center point, so scaling and rotation pivot there.
   */
  private var touchDownX: Float = 0f
  private var touchDownY: Float = 0f
  /**
   * True only when the gesture started on the width handle; later moves then change spriteWidth
   * instead of position, scale and rotation.
   */
  private var isOverSprite = false
  /**
   * True for a width-handle grab or any TouchDragPoint; it turns on the fixed center point for the
   * rest of the gesture.
   */
  private var isDragging = false

  /**
   * Receives the result of a move or width change before it is written back to textSettings;
   * updateBoundsFromText also uses it to turn a stage width into a source width.
   */
  private val boundsVector = SpriteVector()
  /**
   * Holds the sprite's state at gesture start, and each move event rebuilds the new transform from
   * it.
   */
  private val touchVector = SpriteVector()
  /**
   * Holds the width handle's screen position and the sprite's starting width, used as the
   * reference for width drags.
   */
  private val scaleVector = SpriteVector()

  /**
   * Draws the edit-mode frame and computes move and rotation snapping; the init block builds it
   * from the companion's snap settings.
   */
  private val spriteRenderer: SpriteRenderer
  var needsLayout = true

  /**
   * Volatile, so writes made on one thread are visible to the others. refreshText reads it to
   * choose between only flagging a redraw and a full relayout; glSetup, onRebound and
   * updateTextureSize reset it.
   */
  @Volatile
  var textureValid = false

  /** A texture resize was asked for before the setup was done (LayerActionRunnable 1 runs it). */
  @JvmField
  var updatePending = false
  /**
   * In preview mode onDrawLayer draws the layer only while this is true; it is set again whenever
   * the texture is not ready yet.
   */
  private var drawRequested = true
  /**
   * Chooses the extra outline pass in drawTextWithOutline; it is recomputed whenever the text
   * changes or setImageRect runs.
   */
  private var isEmojiText = false
  private val viewportSizeLazy = ResettableLazy(FunctionAdapter(this, 23), initializer = ImageTask(this, 18))

  /**
   * Its width and height feed every SpriteVector.setTransformation in this class.
   */
  fun getViewportSize() = viewportSizeLazy.value as Dimensions

  /**
   * Size handed to the texture updater, clamped to 128..2048 per side.
   */
  val requestedTextureSize = intArrayOf(0, 0)
  /**
   * Last chosen texture size. A 0 in either slot means unknown and forces the next
   * updateTextureSize to resize.
   */
  private val currentTextureSize = intArrayOf(0, 0)

  /**
   * Set at the end of setImageRect; refreshText and glSetup return early until it is true.
   */
  private var isInitialized = false

  /**
   * Owns the paint, text, maximum line width, layout and cached font metrics that layout, bounds
   * and drawing all share.
   */
  val textMeasurer = TextMeasure()

  /**
   * Set by refreshText when the texture is already valid and no bounds change was asked for, so
   * only a redraw is needed.
   */
  @Volatile
  var needsRedraw = false
  /**
   * Its color is set from the style's backgroundColor on each drawTextWithOutline call.
   */
  private val backgroundPaint = Paint()
  /**
   * updateTouchBounds positions its handles, onMotionEvent hit-tests them at gesture start and
   * onDrawUI draws them.
   */
  private val touchController = TouchController()

  init {
    // The constructor receives the float and boolean snap values current when this renderer is
    // built.
    spriteRenderer = SpriteRenderer(
        snapRangeInDp,
        snapPaddingTop,
        snapPaddingLeft,
        snapPaddingRight,
        snapPaddingBottom,
        snapToVerticalCenter,
        snapToHorizontalCenter,
        rotationSnapAngles,
        stateHandler
    )
  }

  /**
   * Each GL object is created by the lambda through a GlObjectDelegate bound to this layer.
   */
  val glTexture by GlObjectDelegate(this) {
    GlCanvasTexture()
  }

  private val glLayerRect by GlObjectDelegate(this) {
    GlLayerRect()
  }

  private val glProgramSticker by GlObjectDelegate(this) {
    GlProgramStickerDraw()
  }

  val renderLock = ReentrantLock()

  /**
   * Runs at once when updateTextureSize is forced and is queued otherwise.
   */
  private val textureUpdater = BackgroundTask(text + System.identityHashCode(null), 0, this)

  val onSetupTask = LayerActionRunnable(this@TextLayerRenderer, 1)

  /**
   * Triggered by the preview path of onDrawLayer after it places the shape and texture quads.
   */
  private val drawTask = LayerActionRunnable(this@TextLayerRenderer, 2)

  init {
    // Per-instance name for the load task queued below.
    val fontLoaderName = "FontLoader_${System.identityHashCode(this@TextLayerRenderer)}".let { "$it${System.identityHashCode(null)}" }
    val loadTask: GroupTask = LayerLoadTask(fontLoaderName, 0, this@TextLayerRenderer)

    setWillDrawUi(true)

    // The font load task is queued from the constructor, before any setImageRect.
    loadTask.enqueue()
  }

  /**
   * Bitmap filtering smooths the quarter-size outline bitmap when it is stretched back to full
   * size.
   */
  private val bitmapPaint = Paint().apply { isFilterBitmap = true }

  override fun afterGlSetupDone() {
    // Passing true takes the full layout path and makes updateTextureSize resize synchronously.
    refreshText(true)
  }

  /**
   * Hit-tests against the sprite's screen rect widened by 10 dp times uiDensity, placed with the
   * sprite matrix followed by the image-to-screen transform.
   */
  override fun doRespondOnClick(event: TouchGesture): Boolean {
    val pool = MatrixPool.obtain()
    val touchRect = obtainSpriteDestinationRect(getImageToScreenUITransformation())
    touchRect.addMargin(uiDensity * 10)
    // Chain the object into the pool, so it is recycled together with the pool.
    pool.last.setNext(touchRect)
    pool.last = touchRect
    val spriteMatrix = obtainSpriteMatrix()
    spriteMatrix.postConcat(getImageToScreenUITransformation())
    pool.last.setNext(spriteMatrix)
    pool.last = spriteMatrix
    val isHit = event.hitTest(touchRect, spriteMatrix)
    pool.recycle()
    return isHit
  }

  @Synchronized
  fun drawTextWithOutline(canvas: Canvas, config: TextStickerConfig, drawable: TextDrawable) {
    // This paint belongs to the drawable, so any style or xfermode changed on it must be reset
    // before the drawable is used again.
    val paint = drawable.paint
    backgroundPaint.color = config.backgroundColor
    val bounds = drawable.obtainBounds()
    canvas.save()
    try {
      // Moves the drawable's top-left corner to the canvas origin before the background rect is
      // filled.
      canvas.translate(-bounds.left, -bounds.top)
      canvas.drawRect(bounds, backgroundPaint)
      if (isEmojiText) {
        // A quarter-size bitmap is used here: bounds of 400 by 120 give a 100 by 30 bitmap. Inside
        // it, a scale of 0.25 keeps the same coordinates as the full canvas.
        val width = bounds.width()
        val downScale = 4f
        // Cut the text shape out of a down scaled, widened copy to get the outline.
        val outlineBitmap = Bitmap.createBitmap(
            (width / downScale).roundToInt(),
            (bounds.height() / downScale).roundToInt(),
            Bitmap.Config.ARGB_8888
        ).also {
          Canvas(it).apply {
            save()
            val inverseScale = 1f / downScale
            scale(inverseScale, inverseScale)
            translate(-bounds.left, -bounds.top)
            // The first pass draws in white with the flag set to true. The second pass draws the
            // glyphs with DST_OUT, filled and stroked at width 8, which is 2 bitmap pixels at this
            // scale, so only the part of the first pass outside the widened glyphs remains.
            paint.color = -1
            drawable.draw(this, true)
            paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_OUT)
            paint.style = Paint.Style.FILL_AND_STROKE
            paint.strokeWidth = downScale * 2
            drawable.draw(this, false)
            // Fill style and no xfermode are restored because the paint is shared with the
            // full-size text drawn below.
            paint.style = Paint.Style.FILL
            paint.xfermode = null
            restore()
          }
        }
        // The small bitmap is stretched over the full bounds behind the text.
        canvas.drawBitmap(outlineBitmap, null, bounds, bitmapPaint)
      }
      // The bounds are not read after this, so they are recycled before the final text pass.
      bounds.recycle()
      // The text is drawn last in config.color, on top of the background and any outline.
      paint.color = config.color
      drawable.draw(canvas, false)
    } finally {
      // Restoring in finally undoes the translate even when a draw throws.
      canvas.restore()
    }
  }

  /**
   * Before initialization this does nothing. With a valid texture and bounds false it only sets
   * needsRedraw. Otherwise it relays the text out, rebuilds the paint, resizes the texture and
   * renders.
   */
  fun refreshText(bounds: Boolean) {
    if (!isInitialized) return

    if (textureValid && !bounds) {
      needsRedraw = true
    } else {
      textureValid = true
      // Zero sizes make updateTextureSize treat the texture as unknown, so it resizes.
      currentTextureSize[0] = 0
      currentTextureSize[1] = 0

      val paint = textMeasurer.paint
      // Compares the measurer's current typeface with the style's, using Typeface.DEFAULT when the
      // style has none. The next line compares the text.
      val textWidthChanged = paint.typeface != (textSettings.style.typeface?.createTypeface() ?: Typeface.DEFAULT)
      val textFontChanged = textMeasurer.mathematicalText != textSettings.style.mathematicalText
      if (textFontChanged) {
        // The emoji flag is recomputed only when the text itself changed.
        isEmojiText = emojiSupported && TextMeasure.mathematicalTextHasSubstrings(textSettings.style.mathematicalText)
      }

      paint.textAlign = textSettings.style.alignment

      if (!textWidthChanged && !textFontChanged) {
        // A negative spriteWidth means no width has been set yet, so one is derived from the text;
        // otherwise the lines are wrapped within the stored width.
        if (textSettings.spriteWidth < 0.0) {
          updateBoundsFromText()
        } else {
          layoutLines()
        }
      } else {
        paint.typeface = textSettings.style.typeface?.createTypeface() ?: Typeface.DEFAULT
        // Clearing the cached metrics makes the bounds code read them again from the new typeface.
        textMeasurer.fontMetrics = null
        textMeasurer.setCharacterSpacing(forceFontRebuild)
        textMeasurer.mathematicalText = textSettings.style.mathematicalText
        textMeasurer.setCharacterSpacing(forceFontRebuild)
        // forceFontRebuild is the constant true, so after a typeface or text change the width is
        // always derived from the text again.
        if (forceFontRebuild) {
          updateBoundsFromText()
        } else {
          layoutLines()
        }
      }

      textMeasurer.generatePaint()

      // With bounds false, which is what state events pass, the texture update is queued instead
      // of run.
      updateTextureSize(bounds)
      render()
    }
  }

  /**
   * Takes scale = stageScale / 1000. For example, a stageScale of 2000 and a displayed image 1080
   * wide give a 540-unit cap. The line width becomes the smaller of the natural width and that
   * cap, and its stage width, converted to source units, is stored as spriteWidth.
   */
  fun updateBoundsFromText() {
    val spriteVector = obtainSpriteVector(getImageToScreenUITransformation())

    val imageToScreenUITransformation = getImageToScreenUITransformation()
    val viewportSize = getViewportSize()
    boundsVector.setTransformation(imageToScreenUITransformation, viewportSize.width, viewportSize.height)

    val screenBounds = getShowState().displayImageRect
    val scale = spriteVector.stageScale / 1000f
    val newSpriteWidth = (screenBounds.width() / scale).roundToInt()
    textMeasurer.maxTextWidth = min(textMeasurer.naturalWidth, newSpriteWidth)
    boundsVector.resizeStageWidth(textMeasurer.maxTextWidth * scale)

    // Recycled once its width is read; the placement events below do not need it.
    screenBounds.recycle()

    textSettings.spriteWidth = boundsVector.sourceWidth
    // The new width is announced as both a bounding-box change and an invalid placement.
    textSettings.dispatchEvent("TextLayerSettings.BOUNDING_BOX", false)
    textSettings.dispatchEvent("TextLayerSettings.SpriteLayer.PLACEMENT_INVALID", false)
    spriteVector.recycle()
  }

  /**
   * Turns the stage width back into text units: a stage width of 600 at stageScale 1500 gives 400.
   * The measurer then wraps the lines to that width.
   */
  fun layoutLines() {
    val spriteVector = obtainSpriteVector(getImageToScreenUITransformation())
    val newMaxWidth = (spriteVector.stageWidth * 1000f / spriteVector.stageScale).roundToInt()
    textMeasurer.maxTextWidth = newMaxWidth
    textMeasurer.layout()
    spriteVector.recycle()
  }

  /**
   * Headless: it only invalidates. Not forced and not set up: it invalidates and sets
   * updatePending. Otherwise it measures the sprite's screen rect and resizes when needed.
   */
  fun updateTextureSize(force: Boolean) {
    if (!force && !isSetupDone() || isHeadlessRenderer()) {
      textureValid = false
      // Asked before the setup is done: the setup task (LayerActionRunnable 1) resizes then.
      updatePending = !isHeadlessRenderer()
    } else {
      val destinationRectStack = obtainSpriteDestinationRect(getImageToScreenUITransformation())
      val textureWidth = destinationRectStack.width().roundToInt()
      val textureHeight = destinationRectStack.height().roundToInt()
      if ((force || isSetupDone()) && !isHeadlessRenderer()) {
        // Each side is clamped to 128..2048: a raw width of 60 becomes 128 and 3000 becomes 2048.
        val textureWidthMax = textureWidth.coerceIn(128, 2048)
        val textureHeightMax = textureHeight.coerceIn(128, 2048)
        // A resize happens only when the stored size is unknown or either side differs from the
        // raw size by more than 128. For example, stored 512 and raw 600 differ by 88, so no
        // resize happens.
        val outOfSizeTexture = currentTextureSize[0] == 0 || currentTextureSize[1] == 0
        val textureWidthDiff = 128 < abs(textureWidth - currentTextureSize[0])
        val textureHeightDiff = 128 < abs(textureHeight - currentTextureSize[1])
        if (!outOfSizeTexture && !textureWidthDiff && !textureHeightDiff) {
          textureValid = false
        } else {
          currentTextureSize[0] = textureWidthMax
          currentTextureSize[1] = textureHeightMax
          requestedTextureSize[0] = textureWidthMax
          requestedTextureSize[1] = textureHeightMax
          if (force) {
            // A forced update runs the updater on this thread, so the new size applies before the
            // render call that follows in refreshText.
            textureUpdater.run()
          } else {
            textureUpdater.enqueue()
          }
        }
      }
      // Recycled on both branches after its size is read.
      destinationRectStack.recycle()
    }
  }

  override fun glSetup(): Boolean {
    // Returns false until setImageRect has run. After that it zeroes the sizes so the next
    // updateTextureSize resizes the texture.
    if (!isInitialized) return false
    textureValid = false
    currentTextureSize[0] = 0
    currentTextureSize[1] = 0
    return true
  }

  /**
   * Get the FloatRect for the current Sprite.
   *
   * @param transformation the transformation that is used for the sprite vector
   */
  fun obtainSpriteDestinationRect(transformation: PooledMatrix): FloatRect {
    // The text bounds are measured fresh on the UI thread and copied from the measurer's stored
    // bounds on other threads. The caller must recycle the returned rect.
    val spriteVector = obtainSpriteVector(transformation)

    val textSize = spriteVector.stageScale / 1000f

    val sRect = if (ThreadUtils.isUiThread()) {
      FloatRect.obtain().also { textMeasurer.measureBounds(it) }
    } else {
      FloatRect.obtain().apply { setFrom(textMeasurer.bounds.rect) }
    }

    // Moving the rect by half its right and bottom edges centers it on the origin when it starts
    // at 0,0.
    sRect.offset(-sRect.right / 2f, -sRect.bottom / 2f)

    // Font metrics are cached on first use and cleared whenever the typeface or text is reapplied.
    val metric = textMeasurer.fontMetrics ?: textMeasurer.paint.fontMetrics.also { textMeasurer.fontMetrics = it }
    val textHeight = metric.bottom - metric.top

    // Add an outside border.
    sRect.addMargin(textHeight / 5)

    sRect.scaleSize(textSize)

    spriteVector.recycle()
    return sRect
  }

  /**
   * Only scale the text to view.
   */
  fun obtainSpriteMatrix(): PooledMatrix {
    // A null transformation keeps the vector in stage space. The matrix moves the origin to the
    // sprite center, mirrors about that center when the sprite is flipped, then rotates about it.
    // The caller recycles the matrix.
    val spriteVector = obtainSpriteVector(null)

    return PooledMatrix.obtain().apply {
      postTranslate(spriteVector.stageCenterX, spriteVector.stageCenterY)
      if (textSettings.isHorizontalFlipped)
        postScale(-1f, 1f, spriteVector.stageCenterX, spriteVector.stageCenterY)
      postRotate(spriteVector.stageRotation, spriteVector.stageCenterX, spriteVector.stageCenterY)
    }.also { spriteVector.recycle() }
  }

  /**
   *  Returns the bounds of the sprite on the screen.
   */
  fun obtainSpriteScreenBounds(rotated: Boolean): FloatRect {
    // Builds the same padded text rect as obtainSpriteDestinationRect, but scaled with the screen
    // scale instead of the stage scale.
    val spriteVector = obtainSpriteVector(getImageToScreenUITransformation())

    val textRect = if (ThreadUtils.isUiThread()) {
      FloatRect.obtain()
          .also { textMeasurer.measureBounds(it) }
    } else {
      FloatRect.obtain()
          .apply { setFrom(textMeasurer.bounds.rect) }
    }

    val textSize = spriteVector.screenScale / 1000f

    textRect.offset(-textRect.right / 2f, -textRect.bottom / 2f)

    if (textMeasurer.fontMetrics == null) {
      textMeasurer.fontMetrics = textMeasurer.paint.fontMetrics
    }

    val textHeight = textMeasurer.fontMetrics!!.let { it.bottom - it.top }

    textRect.addMargin(textHeight / 5)

    textRect.scaleSize(textSize)

    // Moves the FloatRect over the rotation-center
    textRect.offset(-textRect.centerX(), -textRect.centerY())

    val swapM = PooledMatrix.obtain()
        .apply {
          postTranslate(spriteVector.screenCenterX, spriteVector.screenCenterY)
          if (textSettings.isHorizontalFlipped)
            postScale(-1f, 1f, spriteVector.screenCenterX, spriteVector.screenCenterY)

          // With rotated false the rect follows only position and flip; onDrawUI asks for both
          // forms.
          if (rotated) postRotate(spriteVector.screenRotation, spriteVector.screenCenterX, spriteVector.screenCenterY)
        }

    swapM.mapRect(textRect)

    swapM.recycle()
    spriteVector.recycle()
    return textRect

  }

  /**
   *  Returns a sprite vector that describes the current text settings.
   *
   *  @param imageToScreen the current transformation for the viewport
   */
  fun obtainSpriteVector(imageToScreen: PooledMatrix?): SpriteVector {
    // The caller owns the vector and must recycle it. The stored scale is clamped to
    // SCALE_MIN..SCALE_MAX, so an out-of-range scale value is never used for geometry.
    val spriteVectorMatrix = SpriteVector.obtain()

    val viewportSize = getViewportSize()
    spriteVectorMatrix.setTransformation(imageToScreen, viewportSize.width, viewportSize.height)

    spriteVectorMatrix.setSource(
        textSettings.translationX,
        textSettings.translationY,
        textSettings.spriteWidth,
        textSettings.scale.coerceIn(TextLayerSettings.SCALE_MIN, TextLayerSettings.SCALE_MAX),
        textSettings.degree
    )
    return spriteVectorMatrix
  }

  override fun onAttachedToUI(stateHandler: StateHandler) {
    super.onAttachedToUI(stateHandler)
    // State callbacks are registered only while attached to the UI and removed on detach.
    textSettings.addCallback(this)
  }

  override fun onDetachedFromUI(stateHandler: StateHandler) {
    super.onDetachedFromUI(stateHandler)
    textSettings.removeCallback(this)
  }

  override fun onStateChangeEvent(event: String) {
    // Events before setup are dropped. Edit mode, position, placement and color-filter changes
    // only re-render; config, bounding-box and revert events relayout through refreshText(false).
    if (!isSetupDone()) return

    when (event) {
      "TextLayerSettings.EDIT_MODE",
      "TextLayerSettings.SpriteLayer.POSITION",
      "TextLayerSettings.SpriteLayer.PLACEMENT_INVALID",
      "TextLayerSettings.SpriteLayer.COLOR_FILTER" -> {
        render()
      }
      "TextLayerSettings.CONFIG",
      "TextLayerSettings.BOUNDING_BOX",
      "TextLayerSettings.STATE_REVERTED" -> {
        refreshText(false)
      }
    }
  }

  override fun setImageRect(rect: Rect?) {
    // Sets the screen transformation from the show state, then applies the style's typeface,
    // alignment and text to the measurer, clearing the cached metrics.
    setImageToScreenUITransformation(getShowState().getOriginalToScreenMatrix())
    needsLayout = true

    textSettings.style.let {
      val fontText = it.mathematicalText
      val paint = textMeasurer.paint
      paint.typeface = it.typeface?.createTypeface() ?: Typeface.DEFAULT
      paint.textAlign = it.alignment
      textMeasurer.mathematicalText = fontText
      textMeasurer.fontMetrics = null
      textMeasurer.paint = paint
      textMeasurer.setCharacterSpacing(false)
      isEmojiText = emojiSupported && TextMeasure.mathematicalTextHasSubstrings(fontText)
    }

    // With autoResize the stored placement is kept and the text is only rewrapped within it.
    if (textSettings.autoResize) {
      layoutLines()
    } else {
      val pool = MatrixPool.obtain()
      val spriteVector = obtainSpriteVector(getImageToScreenUITransformation())
      pool.last.setNext(spriteVector)
      pool.last = spriteVector
      val stackTransform = getShowState().displayImageRect
      pool.last.setNext(stackTransform)
      pool.last = stackTransform

      // Places the sprite at the center of the displayed image. Its width is 75 percent of the
      // shorter side and its scale is 5 percent: a 1000 by 800 image gives a width of 600 and a
      // scale of 40.
      spriteVector.setScreen(
          stackTransform.centerX(),
          stackTransform.centerY(),
          min(stackTransform.width(), stackTransform.height()) * 0.75f,
          0.05f * min(stackTransform.width(), stackTransform.height()),
          0f
      )

      // Screen values are turned into source units by dividing by sourceToScreenScale before they
      // are stored.
      textSettings.setPosition(
          spriteVector.sourceCenterX,
          spriteVector.sourceCenterY,
          spriteVector.stageScale / spriteVector.sourceToScreenScale,
          spriteVector.stageWidth / spriteVector.sourceToScreenScale,
          spriteVector.stageRotation
      )
      // Brings the text's flip state into line with the image's flip state.
      if (transformSettingsLazy.value.isHorizontalFlipped != textSettings.isHorizontalFlipped)
        textSettings.flipHorizontal()
      updateBoundsFromText()
      pool.recycle()
    }
    textMeasurer.generatePaint()

    // On the first call isInitialized is still false here, so this returns at once; render below
    // draws with the state set above.
    refreshText(false)

    isInitialized = true
    render()
  }

  override fun isRelativeToCrop() = false

  override fun onDrawLayer(requested: RenderRequest) {
    val localPool = MatrixPool.obtain()

    val renderRequest = requested as DependentSource
    // Preview mode, unless headless, only places the quads and triggers the draw task. Other
    // requests draw the text into the texture right here.
    val backPackDraw = renderRequest.isPreviewMode && !isHeadlessRenderer()
    val imageMatrix = renderRequest.transformation

    val textureRect = obtainSpriteDestinationRect(imageMatrix)
    localPool.last.setNext(textureRect)
    localPool.last = textureRect

    if (drawRequested || !backPackDraw) {
      // The crop rect in request space; the shader uniforms below are built from it.
      val textureVector = transformSettingsLazy.value.obtainCropRect(imageMatrix)
      localPool.last.setNext(textureVector)
      localPool.last = textureVector

      val matrix = obtainSpriteMatrix()
      localPool.last.setNext(matrix)
      localPool.last = matrix

      // The sprite matrix followed by the request's transformation maps text space into request
      // space.
      matrix.postConcat(imageMatrix)

      val vectorBounds = renderRequest.region

      if (backPackDraw) {
        glLayerRect.setShapePos(textureRect, matrix, vectorBounds)
        glLayerRect.setTexturePos(textureRect, matrix, textureVector)
        drawTask.trigger()
      } else {
        val textDrawable = textMeasurer.bounds
        // Off-preview, the texture covers the whole request region and both quads use that region
        // without a matrix.
        textDrawable.prepare()
        glLayerRect.setShapePos(vectorBounds, null, vectorBounds)
        glLayerRect.setTexturePos(vectorBounds, null, textureVector)

        // Both arrays are overwritten by toPolygon below; each holds four corner points for
        // setPolyToPoly.
        val pTexturePoly: FloatArray = floatArrayOf(
            -1f, 1f, -1f, -1f, 1f, 1f, 1f, -1f
        )

        val pScreenPoly: FloatArray = floatArrayOf(
            -1f, 1f, -1f, -1f, 1f, 1f, 1f, -1f
        )

        val textureMatrix: Matrix = PooledMatrix.obtainIn(localPool)

        //Draw Text into texture
        val textBounds = textDrawable.obtainBounds()
        localPool.last.setNext(textBounds)
        localPool.last = textBounds
        textBounds.offset(-textBounds.left, -textBounds.top)
        textBounds.toPolygon(pTexturePoly, false)
        textureRect.toPolygon(pScreenPoly, false)

        // Maps the text bounds, moved to the origin, onto the sprite rect. It then applies the
        // sprite matrix and shifts by the region's top-left, so the region's corner lands at
        // texture pixel 0,0.
        textureMatrix.setPolyToPoly(pTexturePoly, 0, pScreenPoly, 0, 4)
        textureMatrix.postConcat(matrix)
        textureMatrix.postTranslate(-vectorBounds.left, -vectorBounds.top)

        // The texture is resized to the region and drawn only when the region is more than 1 pixel
        // wide or high.
        if (vectorBounds.width() > 1f || vectorBounds.height() > 1f) {
          val texture = glTexture
          texture.changeSize(vectorBounds.width().roundToInt(), vectorBounds.height().roundToInt())
          val textureCanvas = texture.lockCanvas()
          if (textureCanvas != null) {
            try {
              // Clears the canvas first, so no text from an earlier frame stays behind the new
              // text.
              textureCanvas.drawColor(0, PorterDuff.Mode.CLEAR)
              textureCanvas.setMatrix(textureMatrix)
              drawTextWithOutline(textureCanvas, textSettings.style, textDrawable)
            } finally {
              texture.unlockCanvas()
            }
          } else {
            // Without a canvas, the frame is marked incomplete and the pool is freed before the
            // early return.
            flagAsIncomplete()
            localPool.recycle()
            return
          }
        }
      }

      // The crop rect is given as fractions of the region. For a 1000 by 500 region and an 800 by
      // 400 crop centered at 500,250: cx and cy are 0.5, rw and rh are 0.8, and ratio is 2.
      val cx = textureVector.centerX() / vectorBounds.width()
      val cy = textureVector.centerY() / vectorBounds.height()

      val ratio = vectorBounds.width() / vectorBounds.height()
      val rw = textureVector.width() / vectorBounds.width()
      val rh = textureVector.height() / vectorBounds.height()

      // The texture has no content yet, so draw again later.
      if (!glTexture.isReady) {
        flagAsIncomplete()
        drawRequested = true
      } else {
        glProgramSticker.setUseExternalTexture(glTexture.isExternalTexture)
        val layerRect = glLayerRect
        val program = glProgramSticker
        layerRect.enableAttributes(program)
        val texture = glTexture
        // A handle of -1 means the uniform has not been looked up yet; each handle is fetched once
        // and then cached on the program.
        if (program.uImageHandle == -1) {
          program.uImageHandle = program.getUniform("u_image")
        }
        texture.bindTexture(program.uImageHandle, 33984)
        program.setColorMatrix(textSettings.colorMatrix)
        // The opaque companion color is used for the region outside the crop range rectangle.
        val outsideLineColor = backgroundColor
        if (program.uOutsideLineColorHandle == -1) {
          program.uOutsideLineColorHandle = program.getUniform("u_outsideLineColor")
        }
        GLES20.glUniform4fv(program.uOutsideLineColorHandle, 1, outsideLineColor, 0)
        if (program.uOutsideLineAspectHandle == -1) {
          program.uOutsideLineAspectHandle = program.getUniform("u_outsideLineAspect")
        }
        GLES20.glUniform1f(program.uOutsideLineAspectHandle, ratio)
        if (program.uOutsideRangeRectHandle == -1) {
          program.uOutsideRangeRectHandle = program.getUniform("u_outsideRangeRect")
        }
        GLES20.glUniform4f(program.uOutsideRangeRectHandle, cx, cy, rw, rh)
        GLES20.glDrawArrays(5, 0, 4)
        layerRect.disableAttributes()
      }
    }

    localPool.recycle()
  }

  override fun onDrawUI(canvas: Canvas) {
    // Draws the frame and handles only in edit mode.
    if (!textSettings.isInEditMode) return

    val pool = MatrixPool.obtain()
    val spriteRenderer = spriteRenderer
    // The unrotated and rotated screen bounds, the sprite vector and the displayed image rect are
    // all chained into the pool and freed after drawUI.
    val baseRect = obtainSpriteScreenBounds(false)
    pool.last.setNext(baseRect)
    pool.last = baseRect
    val rotatedRect = obtainSpriteScreenBounds(true)
    pool.last.setNext(rotatedRect)
    pool.last = rotatedRect
    val movedVector = obtainSpriteVector(getImageToScreenUITransformation())
    pool.last.setNext(movedVector)
    pool.last = movedVector
    val screenBounds = getShowState().displayImageRect
    pool.last.setNext(screenBounds)
    pool.last = screenBounds

    with(spriteRenderer) {
      // Draw the bounds
      drawUI(canvas, movedVector, baseRect, rotatedRect, screenBounds)
    }

    pool.recycle()
    // The touch handles are moved to the current geometry before they are drawn.
    updateTouchBounds()
    touchController.draw(canvas)
  }

  /**
   * Gives the touch controller the image-to-screen transform, the sprite's stage center and
   * rotation, and the size of its padded destination rect.
   */
  fun updateTouchBounds() {
    obtainSpriteDestinationRect(getImageToScreenUITransformation())
    val spriteVector = SpriteVector.obtain()
    spriteVector.setTransformation(getImageToScreenUITransformation(), getViewportSize().width, getViewportSize().height)
    spriteVector.setSource(
        textSettings.translationX,
        textSettings.translationY,
        textSettings.spriteWidth,
        textSettings.scale.coerceIn(TextLayerSettings.SCALE_MIN, TextLayerSettings.SCALE_MAX),
        textSettings.degree
    )
    val unusedRect = FloatRect.obtain()
    val imageToScreenUITransformation = getImageToScreenUITransformation()
    touchController.setTransformation(imageToScreenUITransformation)
    val centerX = spriteVector.stageCenterX
    val centerY = spriteVector.stageCenterY
    touchController.setCenterX(centerX)
    touchController.setCenterY(centerY)
    touchController.rotation = spriteVector.stageRotation
    unusedRect.recycle()
    val destinationRect = obtainSpriteDestinationRect(getImageToScreenUITransformation())
    touchController.setSize(destinationRect.width(), destinationRect.height())
    destinationRect.recycle()
    spriteVector.recycle()
  }

  override fun onRebound() {
    // Zeroing the sizes forces the next texture update to resize; then the layer is redrawn.
    textureValid = false
    currentTextureSize[0] = 0
    currentTextureSize[1] = 0
    render()
  }

  override fun onMotionEvent(event: TouchGesture) {
    val pool = MatrixPool.obtain()
    // Gestures are ignored unless the layer is movable. The pool is recycled either way.
    if (isMovable()) {
      updateTouchBounds()
      val imageToScreenUITransformation = getImageToScreenUITransformation()
      val viewportSize = getViewportSize()
      // All three vectors take the current screen transformation before any screen values are read
      // or set on them.
      touchVector.setTransformation(imageToScreenUITransformation, viewportSize.width, viewportSize.height)
      val viewportSize2 = getViewportSize()
      boundsVector.setTransformation(getImageToScreenUITransformation(), viewportSize2.width, viewportSize2.height)
      val viewportSize3 = getViewportSize()
      scaleVector.setTransformation(getImageToScreenUITransformation(), viewportSize3.width, viewportSize3.height)
      val globalRect = obtainSpriteScreenBounds(true)
      pool.last.setNext(globalRect)
      pool.last = globalRect
      val showState = getShowState()
      val stageTransformation = getImageToScreenUITransformation()
      val stageRect = FloatRect.obtainIn(pool)
      // Fills stageRect with the visible image area; it is used for snapping and as the clamp for
      // the sprite center.
      showState.fillVisibleImageRect(stageRect, stageTransformation)

      if (event.isStart) {
        // A snapshot of the stored placement; every later move event works relative to it.
        touchVector.setSource(
            textSettings.translationX,
            textSettings.translationY,
            textSettings.spriteWidth,
            textSettings.scale.coerceIn(TextLayerSettings.SCALE_MIN, TextLayerSettings.SCALE_MAX),
            textSettings.degree
        )

        val touchPoint = event.screenEvent.position
        val pointer = touchController.findHandle(touchPoint)
        if (pointer != null && pointer.kind == TouchController.WIDTH_HANDLE) {
          isOverSprite = true
          isDragging = true

          val helperVector = SpriteVector.obtain()
          // A 1 by 1 viewport with the controller's transformation turns the handle position into
          // screen coordinates. That point becomes the center of the width drag.
          helperVector.setTransformation(touchController.transformation, 1, 1)
          helperVector.setStageCenter(pointer.position[0], pointer.position[1])
          scaleVector.updateScreen(helperVector.screenCenterX, helperVector.screenCenterY)
          helperVector.recycle()
          scaleVector.resizeStageWidth((textSettings.spriteWidth * scaleVector.sourceToScreenScale).toFloat())
        } else {
          isOverSprite = false
          isDragging = pointer is TouchDragPoint
        }


        if (isDragging) {
          touchDownX = touchVector.screenCenterX
          touchDownY = touchVector.screenCenterY
          event.screenEvent.setFixedCenterPoint(touchDownX, touchDownY)
        }

        val grabMatrix = event.screenEvent.obtainTransformDiff()
        pool.last.setNext(grabMatrix)
        pool.last = grabMatrix
        val degreeSnapValue = grabMatrix.distance
        // Snapping is seeded from the state at gesture start, then reset, so every gesture starts
        // without a snap carried over.
        val centerGrabSnapValueX = spriteRenderer.initialSnapX(touchVector.screenCenterX, stageRect, globalRect)
        val centerGrabSnapValueY = spriteRenderer.initialSnapY(touchVector.screenCenterY, stageRect, globalRect)
        val scaleDegreeSnapValue = spriteRenderer.initialSnapRotation(touchVector.screenRotation, degreeSnapValue)
        touchVector.updateScreen(centerGrabSnapValueX, centerGrabSnapValueY, rotation = scaleDegreeSnapValue)

        spriteRenderer.resetSnapping()
      } else if (event.isRelease) {
        spriteRenderer.resetSnapping()
      } else {
        if (isDragging) {
          event.screenEvent.setFixedCenterPoint(touchDownX, touchDownY)
        }
        if (isOverSprite) {
          val grabMatrix = event.screenEvent.obtainTransformDiff()

          val widthBefore = scaleVector.screenSpriteWidth
          // The width grows by twice the change in distance from the handle point, since the text
          // widens on both sides of its center.
          val newWidth = grabMatrix.distanceDelta(scaleVector.screenCenterX, scaleVector.screenCenterY) * 2f + widthBefore
          val metrics = textMeasurer.fontMetrics ?: textMeasurer.paint.fontMetrics.also { textMeasurer.fontMetrics = it }
          val textHeight = metrics.bottom - metrics.top

          // Width has a floor of one line height on screen: stageScale 2000 and a line height of
          // 60 give a minimum of 120.
          boundsVector.resizeScreenWidth(max(newWidth, touchVector.stageScale * textHeight / 1000f))
          textSettings.spriteWidth = boundsVector.sourceWidth
          textSettings.dispatchEvent("TextLayerSettings.BOUNDING_BOX", false)
          textSettings.dispatchEvent("TextLayerSettings.SpriteLayer.PLACEMENT_INVALID", false)

          // This diff is not chained into the pool, so it is recycled by hand.
          grabMatrix.recycle()

          layoutLines()
        } else {
          // Starts from the gesture-start screen state and applies the diff. Width and scale get
          // the same factor, so the wrapping stays the same.
          boundsVector.setScreen(
              touchVector.screenCenterX,
              touchVector.screenCenterY,
              touchVector.screenWidth,
              touchVector.screenScale,
              touchVector.screenRotation
          )
          // start transform
          val grabMatrix = event.screenEvent.obtainTransformDiff()
          pool.last.setNext(grabMatrix)
          pool.last = grabMatrix
          boundsVector.translateScreen(grabMatrix.xDiff, grabMatrix.yDiff)
          boundsVector.screenWidth = boundsVector.screenWidth * grabMatrix.scale
          boundsVector.screenScale = boundsVector.screenScale * grabMatrix.scale


          // Rotate
          val degreeSnapValue = spriteRenderer.snapRotation(
              boundsVector.screenRotation + grabMatrix.angleDiff,
              grabMatrix.distance,
              event.motionEvent.pointerCount > 1 || isDragging
          )
          boundsVector.screenRotation = degreeSnapValue

          // Move
          val centerGrabSnapValueX = spriteRenderer.snapX(boundsVector.screenCenterX, stageRect, globalRect)
          val centerGrabSnapValueY = spriteRenderer.snapY(boundsVector.screenCenterY, stageRect, globalRect)
          boundsVector.setScreenCenter(centerGrabSnapValueX, centerGrabSnapValueY)

          // After snapping, the center is clamped to the visible image rect, so the sprite center
          // can never leave it.
          boundsVector.setScreenCenter(
              boundsVector.screenCenterX.coerceIn(stageRect.left, stageRect.right),
              boundsVector.screenCenterY.coerceIn(stageRect.top, stageRect.bottom)
          )

          // End transform
          val relativeCenterX = boundsVector.sourceCenterX
          val relativeCenterY = boundsVector.sourceCenterY
          val degree = boundsVector.stageRotation
          // Scale and width are divided by sourceToScreenScale so they are stored in source units,
          // the same units setImageRect stores.
          val scale = boundsVector.stageScale / boundsVector.sourceToScreenScale
          val width = boundsVector.stageWidth / boundsVector.sourceToScreenScale

          textSettings.setPosition(relativeCenterX, relativeCenterY, scale, width, degree)
        }
      }
      render()
    }
    pool.recycle()
  }

  companion object {
    /** Whether emoji text is drawn as such (the configuration's allowEmojis, B_2.ALLOW_EMOJIS). */
    var emojiSupported: Boolean
      get() = B_2.ALLOW_EMOJIS
      set(value) { B_2.ALLOW_EMOJIS = value }

    /** Whether text may grow without the text tool's length cap (the layer draws it as a sprite). */
    @JvmField
    var isSpriteSupported = true
    /**
     * Always true: refreshText passes it to setCharacterSpacing and uses it to take the bounds
     * path after a typeface or text change.
     */
    val forceFontRebuild: Boolean = true
    /**
     * RGBA values from 0 to 1 with alpha 1. onDrawLayer passes it as the outside-line color, and
     * backgroundLazy copies it with alpha 0.
     */
    val backgroundColor = floatArrayOf(24f / 255, 24f / 255, 24f / 255, 1f)
    // The snap range in dp and the top, left, right and bottom snap paddings, as the configuration's
    // snapping sets them (B_2's statics).
    var snapRangeInDp: Float
      get() = B_2.SNAP_RANGE_IN_DP
      set(value) { B_2.SNAP_RANGE_IN_DP = value }
    var snapPaddingLeft: Float
      get() = B_2.SNAP_PADDING_LEFT
      set(value) { B_2.SNAP_PADDING_LEFT = value }
    var snapPaddingTop: Float
      get() = B_2.SNAP_PADDING_TOP
      set(value) { B_2.SNAP_PADDING_TOP = value }
    var snapPaddingRight: Float
      get() = B_2.SNAP_PADDING_RIGHT
      set(value) { B_2.SNAP_PADDING_RIGHT = value }
    var snapPaddingBottom: Float
      get() = B_2.SNAP_PADDING_BOTTOM
      set(value) { B_2.SNAP_PADDING_BOTTOM = value }
    // Snapping to the horizontal and the vertical center line (B_2's statics).
    var snapToHorizontalCenter: Boolean
      get() = B_2.SNAP_TO_HORIZONTAL_CENTER
      set(value) { B_2.SNAP_TO_HORIZONTAL_CENTER = value }
    var snapToVerticalCenter: Boolean
      get() = B_2.SNAP_TO_VERTICAL_CENTER
      set(value) { B_2.SNAP_TO_VERTICAL_CENTER = value }
    var rotationSnapAngles: FloatArray
      get() = B_2.SORTED_ROTATION_SNAP_POINTS
      set(value) { B_2.SORTED_ROTATION_SNAP_POINTS = value }
  }
}
