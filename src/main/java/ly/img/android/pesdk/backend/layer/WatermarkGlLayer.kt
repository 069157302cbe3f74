/*
 * The settings are read lazily from the state handler. The texture, rect and program come from
 * setup delegates. glSetup loads the watermark bitmap into the texture when there is an image.
 * Each draw computes the watermark's rect in crop coordinates, and the request's transformation
 * and region map it onto the output.
 */
package ly.img.android.pesdk.backend.layer

import android.graphics.Canvas
import app.editor.config2.GlRect
import app.matrix.FloatRect
import app.settings.StateHandler
import app.video.program.GlProgramShapeDraw
import editor.Alignment
import ly.img.android.pesdk.backend.model.state.TransformSettings
import ly.img.android.pesdk.backend.model.state.WatermarkSettings
import ly.img.android.pesdk.backend.layer.base.GlLayerBase
import ly.img.android.pesdk.backend.layer.base.SetupDelegate
import ly.img.android.pesdk.utils.TouchGesture
import request.DependentSource
import request.RenderRequest
import textures.GlImageTexture
import kotlin.math.min

/**
 * The watermark drawn as the last layer of the layer combine: the watermark settings' image, as
 * wide as their size of the crop's shorter side, at their alignment and inset within the crop. It
 * draws while it is activated (enabled).
 */
class WatermarkGlLayer(stateHandler: StateHandler) : GlLayerBase(stateHandler) {
    private val watermarkSettings: WatermarkSettings by lazy { this.stateHandler.get(WatermarkSettings::class.java) }
    private val transformSettings: TransformSettings by lazy { this.stateHandler.get(TransformSettings::class.java) }

    private val watermarkRect: GlRect by SetupDelegate(this, ::GlRect)
    private val watermarkTexture: GlImageTexture by SetupDelegate(this, GlImageTexture.Companion::LINEAR)
    private val drawProgram: GlProgramShapeDraw by SetupDelegate(this, ::GlProgramShapeDraw)

    /**
     * The base class's enabled flag, shown under this name.
     */
    val isEnabled: Boolean
        get() = super.isEnabled

    override fun isRelativeToCrop() = true

    override fun glSetup(): Boolean {
        // With no image, setup still succeeds and the texture stays empty.
        val bitmap = watermarkSettings.image?.getBitmap() ?: return true
        watermarkTexture.setBitmap(bitmap)
        return true
    }

    override fun onDrawLayer(requested: RenderRequest) {
        // Nothing is drawn without an image.
        val image = watermarkSettings.image ?: return
        val request = requested as DependentSource
        val cropRect = transformSettings.getCropRectCopy()
        // Size and inset both scale with the crop's shorter side.
        val minSize = min(cropRect.width(), cropRect.height())
        val inset = watermarkSettings.insetValue * minSize
        val size = image.size
        val width = watermarkSettings.sizeValue2 * minSize
        // The height keeps the image's aspect: crop 1000x800 and size 0.25 give width 200, and a
        // 400x100 image then gives height 50.
        val height = width * size.height / size.width
        // CENTER ignores the inset. With inset 0.05 of 800 (40), BOTTOM_RIGHT puts x at right - 40
        // - 200 and y at bottom - 40 - 50.
        val (x, y) = when (watermarkSettings.alignment) {
            Alignment.CENTER -> cropRect.centerX() - width / 2 to cropRect.centerY() - height / 2
            Alignment.TOP_LEFT -> cropRect.left + inset to cropRect.top + inset
            Alignment.TOP_RIGHT -> cropRect.right - inset - width to cropRect.top + inset
            Alignment.BOTTOM_LEFT -> cropRect.left + inset to cropRect.bottom - inset - height
            Alignment.BOTTOM_RIGHT -> cropRect.right - inset - width to cropRect.bottom - inset - height
        }
        val rect = FloatRect.obtain(x, y, x + width, y + height)
        // The crop-space rect is mapped through the request's transformation and region.
        watermarkRect.set(rect, request.transformation, request.region)
        watermarkRect.glDrawOnto(drawProgram)
        drawProgram.setTexture(watermarkTexture)
        watermarkRect.glDraw()
        watermarkRect.glUnbind()
        // Both pooled rects are returned, including the crop copy.
        rect.recycle()
        cropRect.recycle()
    }

    override fun onMotionEvent(touchGesture: TouchGesture) {
    }

    override fun onDrawUI(canvas: Canvas) {
    }
}
