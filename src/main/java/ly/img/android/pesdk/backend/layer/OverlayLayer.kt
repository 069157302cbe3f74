package ly.img.android.pesdk.backend.layer

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import app.sticker.config.OverlayConfig
import app.matrix.FloatRect
import glbuffers.GlRenderBuffer
import glcanvas.GlLayerRect
import app.editor.config2.GlRect
import app.editor.config2.GlShape
import app.video.program.GlProgramShapeDraw
import request.DependentSource
import app.editor.config2.ScissorEffect
import textures.GlImageTexture
import app.sdk.helpers.SdkUtils
import ly.img.android.opengl.programs.GlProgramLayerDraw
import ly.img.android.pesdk.backend.layer.base.BufferedLayerBase
import ly.img.android.pesdk.backend.layer.base.SetupDelegate
import ly.img.android.pesdk.backend.model.state.OverlaySettings
import ly.img.android.pesdk.backend.model.state.TransformSettings
import ly.img.android.pesdk.utils.BitmapUtils
import ly.img.android.pesdk.utils.TouchGesture
import rendering.RenderRequest
import app.settings.StateHandler

class OverlayLayer(stateHandler: StateHandler, val overlaySettings: OverlaySettings) : BufferedLayerBase(stateHandler) {
  /**
   * The overlay is placed relative to the whole image, not the crop.
   */
  override fun isRelativeToCrop() = false

  val transformSettings: TransformSettings by lazy {
    this.stateHandler.get(TransformSettings::class.java)
  }

  private val scissorDelegate = SetupDelegate(this, ::ScissorEffect)
  private val layerRectDelegate = SetupDelegate(this, ::GlLayerRect)
  private val overlayTextureDelegate = SetupDelegate(this, GlImageTexture.Companion::LINEAR)
  private val programLayerDrawDelegate = SetupDelegate(this, ::GlProgramLayerDraw)

  private val scissor: ScissorEffect by scissorDelegate
  private val layerRect: GlLayerRect by layerRectDelegate
  val overlayTexture: GlImageTexture by overlayTextureDelegate
  private val programLayerDraw: GlProgramLayerDraw by programLayerDrawDelegate

  private var bitmapDirty = false

  /**
   * The layer combine operation's names: the setup blocks still to run ([needBlocksInit]), the
   * setup still to do ([needSetup]), the call that drops this layer's GL objects when the context
   * goes, the scissor, quad and program that draw the overlay, and the quad and program that
   * redraw the composite under it as its border.
   */
  var hasStagingWork: Boolean
    get() = needBlocksInit
    set(value) {
      needBlocksInit = value
    }

  var needsSetup: Boolean
    get() = needSetup
    set(value) {
      needSetup = value
    }

  var releaseCallback: (() -> Unit)? = null

  /** Set while the overlay's bitmap was rendered at the preview's size, already in the request's space. */
  var previewFlag = false

  val glScissor: ScissorEffect get() = scissor

  val layerShape: GlLayerRect get() = layerRect

  val overlayProgram: GlProgramLayerDraw get() = programLayerDraw

  val layerBorderShape: GlRect? by SetupDelegate(this, ::GlRect)

  val layerBorderShapeShader: GlProgramShapeDraw? by SetupDelegate(this, ::GlProgramShapeDraw)

  /** Drops the GL objects: the setup blocks and glSetup run again at the next draw. */
  fun glRelease() {
    releaseCallback = null
    needBlocksInit = true
    needSetup = true
  }

  init {
    // Setup is forced so glSetup runs, and this layer draws no UI.
    needBlocksInit = true
    needSetup = true
    setWillDrawUi(false)
  }

  override fun glSetup(): Boolean {
    // Every setup starts with a new render buffer and no pending bitmap.
    glContextDestroyDetectionDummy = GlShape(GlShape.TEXTURED_VERTICES, true)
    renderBuffer = GlRenderBuffer()
    bitmapDirty = false
    return true
  }

  /**
   * Taps and gestures are never consumed, and image rect changes are ignored.
   */
  override fun doRespondOnClick(gesture: TouchGesture) = false

  override fun onMotionEvent(gesture: TouchGesture) {
  }

  override fun setImageRect(rect: Rect) {
  }

  companion object {
    private val sharedHelper = SdkUtils()

    /** Maps a rect of the image (the overlay's place) into the request's space, by the request's transformation. */
    fun mapToRequest(layer: OverlayLayer, request: DependentSource, rect: FloatRect) {
      request.transformation.mapRect(rect)
    }

    /**
     * With no overlay set, nothing is uploaded and no render is requested. Preview loads the
     * bitmap at the requested size, while export loads the requested region. A missing bitmap
     * falls back to an empty bitmap in preview and to NOTHING_BITMAP in export.
     */
    fun renderOverlayBitmap(layer: OverlayLayer, renderRequest: RenderRequest, textureRctF: FloatRect) {
      layer.apply {
        val overlay = overlaySettings.overlayAsset
        if (overlay != OverlayConfig.NONE) {
          val source = overlay.source
          val bitmap: Bitmap
          if (renderRequest.isPreviewMode) {
            bitmap = source.getBitmap(
              renderRequest.requestedWidth(),
              renderRequest.requestedHeight(),
              false
            ) ?: BitmapUtils.getFallbackBitmap()
          } else {
            bitmap = source.getBitmap(
              textureRctF,
              renderRequest.region
            ) ?: BitmapUtils.NOTHING_BITMAP
          }
          overlayTexture.setBitmap(bitmap)
          previewFlag = renderRequest.isPreviewMode
          bitmapDirty = true
          render()
        }
      }
    }
  }

  override fun onDrawUI(gl: Canvas) {
  }
}
