/*
 * Draws a frame decoration over the edited image and lets the user pan, pinch and rotate the crop
 * while the layer is enabled. refreshFrame either hands loading to frameRefreshTask or, when the
 * settings hold no frame, blanks the texture and sets frameSource itself. onDrawLayer draws
 * frameTexture on a GL quad through a color-matrix program built from the frame opacity. In
 * preview the quad sits on the transform's image rect; for other requests renderFrameBitmap first
 * paints the frame into a bitmap the size of the request region. onMotionEvent rewrites the crop
 * rect and rotation, and onDrawUI covers everything outside the visible rect.
 */
package ly.img.android.pesdk.backend.layer

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.Rect
import android.graphics.RectF
import android.opengl.GLES20
import assets.FrameConfig
import colormatrix.saturationMatrix
import framedrawing.FrameDrawer
import app.matrix.FloatRect
import app.matrix.MatrixPool
import geometry.RectPool
import app.editor.config2.GlRect
import shader.ColorMatrixProgram
import textures.GlImageTexture
import app.video.texture.GlTexture2 as GlTexture
import ly.img.android.pesdk.backend.layer.base.GlLayerBase
import ly.img.android.pesdk.backend.layer.base.SetupDelegate
import ly.img.android.pesdk.backend.model.state.FrameSettings
import ly.img.android.pesdk.backend.model.state.TransformSettings
import ly.img.android.pesdk.utils.BitmapUtils
import ly.img.android.pesdk.utils.TouchGesture
import math.MathUtils
import rendering.RenderRequest
import app.settings.StateHandler

class FrameLayer(stateHandler: StateHandler, val settings: FrameSettings) :
  GlLayerBase(stateHandler) {

  private val transformSettings: TransformSettings by lazy {
    this.stateHandler.get(TransformSettings::class.java)
  }

  private val rectDelegate = SetupDelegate(this, ::GlRect)
  private val text = SetupDelegate(this, GlImageTexture.Companion::LINEAR)

  private val rectF = RectF()

  @JvmField
  var frameSource: FrameConfig = settings.getFrameConfig()

  private val frameRect: GlRect by rectDelegate
  private val frameTexture: GlImageTexture by text
  private val programDelegate = SetupDelegate(this, ::ColorMatrixProgram)
  private val frameDrawProgram: ColorMatrixProgram by programDelegate

  private val tempRect = FloatRect.obtain()
  private val paint = Paint()
  private var dragging: Boolean = false
  private var dragStartX: Float = 0.toFloat()
  private var dragStartY: Float = 0.toFloat()
  private var rotationStart: Float = 0.toFloat()

  private val frameRefreshTask = FrameLoadTask(this)

  override fun isRelativeToCrop(): Boolean = true

  /**
   * Every FrameLayer equals every other FrameLayer, so hashCode returns the class hash to stay
   * consistent with that.
   */
  override fun equals(other: Any?): Boolean {
    return other != null && FrameLayer::class.java == other.javaClass
  }

  override fun hashCode(): Int {
    return FrameLayer::class.java.hashCode()
  }

  /**
   * refreshFrame uses frameTexture, a SetupDelegate value, so it is only called once GL setup is
   * done; glSetup does the first refresh.
   */
  override fun setImageRect(imageRect: Rect) {
    rectF.set(imageRect)
    if (isSetupDone) {
      refreshFrame()
    }
    render()
  }

  override fun glSetup(): Boolean {
    refreshFrame()

    return true
  }

  @Synchronized
  fun refreshFrame() {
    val newSource = settings.getFrameConfig()
    if (!newSource.isNone()) {
      frameRefreshTask.trigger()
    } else {
      frameSource = newSource
      frameTexture.setBitmap(BitmapUtils.NOTHING_BITMAP)
      render()
    }
  }

  override fun onActivated() {
    super.onActivated()
    showState.refreshPreview(true)
  }

  override fun onDeactivated() {
    super.onDeactivated()
    showState.refreshPreview(true)
  }

  override fun onDrawLayer(renderRequest: RenderRequest) {
    // frameSource is read once into a local so the whole draw uses one config even if it changes
    // meanwhile.
    val currentSource = frameSource
    if (!currentSource.isNone()) {

      val imageRect: FloatRect
      // Preview places the quad on the transform's image rect with the request region as texture
      // region; other requests rebuild the bitmap for that region and cover it exactly.
      if (renderRequest.isPreviewMode) {
        imageRect = transformSettings.imageRect.let { FloatRect.obtain(it.left, it.top, it.right, it.bottom) }
      } else {
        renderFrameBitmap(currentSource, renderRequest)
        imageRect = FloatRect.copyOf(renderRequest.region)
      }

      val textureDrawRegion = renderRequest.region
      val program = frameDrawProgram

      program.setupProgram(false)
      frameRect.setShape(imageRect, textureRegion = textureDrawRegion)
      frameRect.enable(program)

      // A handle of -1 means the uniform has not been looked up yet; the result is cached on the
      // program.
      if (program.imageHandle == -1) {
        program.imageHandle = program.getUniform("u_image")
      }
      frameTexture.bindTexture(program.imageHandle, GLES20.GL_TEXTURE0)
      val c = saturationMatrix(settings.frameOpacity)
      val m = c.array
      val tmp = program.colorMatrixBuffer
      // The 20 values are read as a row-major 4x5 matrix: rows start at 0, 5, 10 and 15, and their
      // first four entries fill the 4x4 uniform.
      System.arraycopy(m, 0, tmp, 0, 4)
      System.arraycopy(m, 5, tmp, 4, 4)
      System.arraycopy(m, 10, tmp, 8, 4)
      System.arraycopy(m, 15, tmp, 12, 4)

      if (program.colorMatrixHandle == -1) {
        program.colorMatrixHandle = program.getUniform("u_colorMatrix")
      }
      GLES20.glUniformMatrix4fv(program.colorMatrixHandle, 1, false, tmp, 0)
      // The fifth column holds the offsets, at 4, 9, 14 and 19, divided by 255. An offset of 255
      // becomes 1.0.
      val redOffset = m[4] / 255f
      val greenOffset = m[9] / 255f
      val blueOffset = m[14] / 255f
      val alphaOffset = m[19] / 255f
      if (program.colorOffsetHandle == -1) {
        program.colorOffsetHandle = program.getUniform("u_colorOffset")
      }
      GLES20.glUniform4f(program.colorOffsetHandle, redOffset, greenOffset, blueOffset, alphaOffset)

      frameRect.draw()
      frameRect.disable()

      // imageRect was obtained in both branches above and is given back here after the draw.
      imageRect.recycle()
    }
  }

  @Synchronized
  fun renderFrameBitmap(currentSource: FrameConfig, renderRequest: RenderRequest?) {
    // Each rect obtained below is attached to this matrix's chain, and rectMatrix is recycled once
    // at the end.
    val rectMatrix = MatrixPool.obtain()

    if (!currentSource.isNone()) {

      // With no request the frame follows the on-screen visible rect; with a request it follows
      // the crop rect.
      val visibleRect: FloatRect = if (renderRequest == null) {
        showState.obtainVisibleRect().apply {
          rectMatrix.chainEnd.attach(this)
          rectMatrix.chainEnd = this
        }
      } else {
        transformSettings.obtainCropRect().apply {
          rectMatrix.chainEnd.attach(this)
          rectMatrix.chainEnd = this
        }
      }

      val renderRect: FloatRect = renderRequest?.region ?: visibleRect

      val roundedWidth = MathUtils.roundToInt(renderRect.width())
      // Query and cache the GL maximum texture size on first use
      if (GlTexture.maxTextureSize == 0) {
        val sizes = IntArray(1)
        GLES20.glGetIntegerv(GLES20.GL_MAX_TEXTURE_SIZE, sizes, 0)
        GlTexture.maxTextureSize = sizes[0]
        GlTexture.maxUsableTextureSize = Math.min(GlTexture.maxTextureSize, GlTexture.textureSizeLimit)
      }
      // Each side is capped at half the GL maximum texture size. With a region 5000 wide and a
      // maximum of 4096, the width becomes 2048.
      val width = Math.min(roundedWidth, GlTexture.maxTextureSize / 2)
      val roundedHeight = MathUtils.roundToInt(renderRect.height())
      if (GlTexture.maxTextureSize == 0) {
        val sizes = IntArray(1)
        GLES20.glGetIntegerv(GLES20.GL_MAX_TEXTURE_SIZE, sizes, 0)
        GlTexture.maxTextureSize = sizes[0]
        GlTexture.maxUsableTextureSize = Math.min(GlTexture.maxTextureSize, GlTexture.textureSizeLimit)
      }
      val height = Math.min(roundedHeight, GlTexture.maxTextureSize / 2)

      // renderRect must round to at least one pixel on each side, because Bitmap.createBitmap
      // rejects zero sizes.
      val bitmap: Bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
      val canvas = Canvas(bitmap)

      // The scale maps full-size region coordinates into the capped bitmap. For example, 2048 /
      // 5000 gives 0.4096; a region that was not capped keeps a scale of 1.
      val scaleX = minOf(bitmap.width / renderRect.width(), 1f)
      val scaleY = minOf(bitmap.height / renderRect.height(), 1f)
      canvas.scale(scaleX, scaleY)
      canvas.drawColor(0, PorterDuff.Mode.CLEAR)

      // FrameDrawer gets the visible rect rounded outward to whole pixels, so partial edge pixels
      // stay covered.
      val bounds = RectPool.obtain().also { visibleRect.roundOut(it) }

      val boundsMatrix = MatrixPool.obtain()
      boundsMatrix.rect = bounds
      rectMatrix.chainEnd.attach(boundsMatrix)
      rectMatrix.chainEnd = boundsMatrix

      val frameScale = settings.frameScale

      FrameDrawer.draw(
        currentSource,
        canvas,
        bounds,
        renderRect,
        frameScale
      )

      frameTexture.setBitmap(bitmap)
    }
    rectMatrix.recycle()
  }

  override fun onMotionEvent(motionEvent: TouchGesture) {
    if (isEnabled) {
      val rect = transformSettings.obtainCropRect()
      // On release the view fits the crop again at the current zoom.
      if (motionEvent.isRelease()) {
        dragging = false
        showState.fitTransform(rect, showState.layerZoom, false)
      } else if (motionEvent.isCheckpoint) {
        dragStartX = rect.centerX()
        dragStartY = rect.centerY()
        rotationStart = transformSettings.normalizedRotation
        tempRect.setFrom(rect)
        dragging = true
      } else if (dragging) {
        val transformDiff = motionEvent.obtainTransformDifference()

        rect.setFrom(tempRect)
        // The rect shrinks by the pinch factor. A factor of 2 turns a 1000x800 crop into 500x400,
        // which zooms in.
        rect.scale(1 / transformDiff.scale)
        // The center moves against the finger, so the image follows the drag.
        rect.setCenter(dragStartX - transformDiff.xDiff, dragStartY - transformDiff.yDiff)

        transformSettings.setCropRectFromRect(rect)
        transformSettings.setRotation(rotationStart + transformDiff.angleDiff)

        transformDiff.recycle()
        showState.refreshPreview(false)
      }
      rect.recycle()
    }
  }

  override fun onDrawUI(canvas: Canvas) {
    if (isEnabled) {
      // Top and bottom bands span the full width, while side bands only fill between them. This
      // keeps the bands from overlapping and stops the translucent dragging color from doubling
      // anywhere.
      val paint = this.paint
      paint.color = if (dragging) OVERLAY_COLOR_DRAGGING else OVERLAY_COLOR
      paint.style = Paint.Style.FILL

      val width = canvas.width.toFloat()
      val height = canvas.height.toFloat()
      val visibleArea = showState.obtainVisibleRect()

      // Top Rect
      canvas.drawRect(0f, 0f, width, visibleArea.top, paint)
      // Left Rect
      canvas.drawRect(0f, visibleArea.top, visibleArea.left, visibleArea.bottom, paint)
      // Right Rect
      canvas.drawRect(visibleArea.right, visibleArea.top, width, visibleArea.bottom, paint)
      // Bottom Rect
      canvas.drawRect(0f, visibleArea.bottom, width, height, paint)
      visibleArea.recycle()
    }
  }

  companion object {
    // Colors of the area outside the visible rect, while dragging and otherwise
    private val OVERLAY_COLOR_DRAGGING = 0xCC000000.toInt()
    private val OVERLAY_COLOR = 0xFF000000.toInt()
  }
}
