/*
 * Draws the WatermarkSettings image over the rendered frame, placed relative to the transformed
 * crop rect. doOperation fetches the source texture and returns it unchanged when no watermark
 * image is set. It then decides from the crop size whether to run the redraw task. Once isReady is
 * set, it copies the source into a frame buffer and draws the watermark rect on top. glSetup
 * resets the rendered, ready and size state so the next frame redraws.
 */
package ly.img.android.pesdk.backend.operator.rox

import android.graphics.RectF
import app.editor.config2.GlRect
import editor.Alignment
import app.matrix.FloatRect
import app.matrix.MatrixPool
import ly.img.android.pesdk.backend.layer.BackgroundTask
import ly.img.android.pesdk.backend.model.state.TransformSettings
import ly.img.android.pesdk.backend.model.state.WatermarkSettings
import app.video.program.GlProgramShapeDraw
import request.DependentSource
import request.RenderRequest
import app.video.texture.GlFrameBufferTexture
import textures.GlImageTexture
import app.video.texture.GlTexture2 as GlTexture
import textures.TexturePresets
import geometry.Dimensions
import kotlin.math.abs
import kotlin.math.min

class RoxWatermarkOperation : RoxGlOperation() {

    /**
     * Ids 8 and 9 make StateHandlerLookup return WatermarkSettings and TransformSettings. Each
     * lookup runs on the first .value access.
     */
    private val watermarkSettingsLazy = lazy(StateHandlerLookup<Any>(this, 8))
    private val transformSettingsLazy = lazy(StateHandlerLookup<Any>(this, 9))

    val watermarkSettings: WatermarkSettings
        get() = watermarkSettingsLazy.value as WatermarkSettings

    private var isDirty = false
    var isRendered = false
    var isReady = false
    var overridePosition: Dimensions? = null

    /**
     * A value of -1 means no size has been recorded yet, which forces a redraw on the next frame
     * that reaches the size check.
     */
    var lastWidth = -1f
    var lastHeight = -1f

    private val shapeDrawProgram by SetupInit<GlProgramShapeDraw>(this, DrawProgramFactoryAlt)

    val watermarkTexture by SetupInit<GlImageTexture>(this, LinearTextureFactory(TexturePresets))

    private val watermarkRect by SetupInit<GlRect>(this, CanvasRendererFactoryAlt)

    private val frameBufferTexture by SetupInit<GlFrameBufferTexture>(this, GlSetupFactory.FRAME_TEXTURE)

    private val redrawTask = BackgroundTask(this)

    /**
     * Every return path recycles rectPool, which owns the crop and watermark rects appended to its
     * chain below. requested must be a DependentSource, or the cast after the image check throws.
     */
    override fun doOperation(requested: RenderRequest): GlTexture {
        val rectPool = MatrixPool.obtain()
        val textureResult = DependentSource.obtain(requested).let {
            val textureSource = requestSourceAsTexture(it)
            it.recycle()
            textureSource
        }
        val settings = watermarkSettings
        // With no watermark image set, the input texture passes through unchanged.
        if (settings.image == null) {
            rectPool.recycle()
            return textureResult
        }
        val transformSettings = transformSettingsLazy.value as TransformSettings
        val request = requested as DependentSource
        val imageRect = transformSettings.getTransformedCropRect(request.transformation)
        rectPool.last.setNext(imageRect)
        rectPool.last = imageRect

        // While isRendered is true, size changes are ignored, and glSetup clears it. Otherwise a
        // redraw runs when the operation is dirty, when no size is recorded, or when width or
        // height moved by at least REDRAW_THRESHOLD. For example, going from width 1000 to 1100
        // differs by 100, which is below 128, so nothing is redrawn. Going to 1200 differs by 200,
        // so it redraws and stores 1200.
        when {
            isRendered -> Unit
            isDirty || lastWidth == -1f || lastHeight == -1f -> {
                isRendered = true
                isDirty = false
                lastWidth = imageRect.width()
                lastHeight = imageRect.height()

                // redraw
                when {
                    request.isSynchronous -> redrawTask.runSynchronous()
                    else -> redrawTask.run()
                }
            }
            abs(imageRect.width() - lastWidth) < REDRAW_THRESHOLD && abs(imageRect.height() - lastHeight) < REDRAW_THRESHOLD -> Unit
            else -> {
                isRendered = true
                isDirty = false
                lastWidth = imageRect.width()
                lastHeight = imageRect.height()

                // redraw
                when {
                    request.isSynchronous -> redrawTask.runSynchronous()
                    else -> redrawTask.run()
                }
            }
        }

        when {
            // Until isReady is set, the frame is flagged incomplete and the input is returned
            // without a watermark.
            isReady -> {
                val viewRect = request.viewRect
                // Both the inset and the watermark size scale with the shorter crop side. A
                // 2000×1000 crop with insetValue 0.05 and sizeValue2 0.2 gives 50 padding and a
                // size of 200.
                val minSize = min(imageRect.width(), imageRect.height())
                val insetPadding = settings.insetValue * minSize
                val watermarkSize = settings.sizeValue2.toDouble() * minSize

                // The source size is overridePosition when it is set, otherwise the watermark
                // texture's own size. watermarkSize is used for both target axes.
                val watermarkRectF = FloatRect.obtain(
                        (overridePosition?.width ?: watermarkTexture.width).toDouble(),
                        (overridePosition?.height ?: watermarkTexture.height).toDouble(),
                        watermarkSize,
                        watermarkSize
                )

                // The third value is the alignment mode of the watermark rect
                val (centerX: Float, centerY: Float, matrixMode: Int) = when (settings.alignment) {
                    Alignment.CENTER -> Triple(imageRect.centerX(), imageRect.centerY(), 0)
                    // Corner alignments anchor at the crop corner moved inward by insetPadding.
                    // For example, TOP_RIGHT on a crop spanning 0..2000 with top 0 and padding 50
                    // anchors at (1950, 50).
                    Alignment.TOP_LEFT -> Triple(
                            imageRect.left + insetPadding, imageRect.top + insetPadding, 1
                    )
                    Alignment.TOP_RIGHT -> Triple(
                            imageRect.right - insetPadding, imageRect.top + insetPadding, 6
                    )
                    Alignment.BOTTOM_LEFT -> Triple(
                            imageRect.left + insetPadding, imageRect.bottom - insetPadding, 8
                    )
                    Alignment.BOTTOM_RIGHT -> Triple(
                            imageRect.right - insetPadding, imageRect.bottom - insetPadding, 7
                    )
                }

                watermarkRectF.move(centerX, centerY, matrixMode)
                watermarkRectF.setMode(matrixMode)
                rectPool.last.setNext(watermarkRectF)
                rectPool.last = watermarkRectF

                when {
                    // A watermark lying wholly outside the view rect is skipped, and the input
                    // texture is returned.
                    RectF.intersects(viewRect, watermarkRectF) -> {
                        watermarkRect.setShape(watermarkRectF, viewRect)

                        // The input is copied into the frame buffer first so that the watermark is
                        // drawn over the image.
                        GlFrameBufferTexture.copyTexture(frameBufferTexture, textureResult)

                        try {
                            frameBufferTexture.startRecord(0, false)

                            with(watermarkRect) {
                                bindProgram(shapeDrawProgram)
                                shapeDrawProgram.inputTexture = this@RoxWatermarkOperation.watermarkTexture
                                draw()
                                unbind()
                            }

                        } catch (exception: Exception) {
                            // A drawing failure is only printed, frameBufferTexture is still
                            // returned, and finally always stops recording.
                            exception.printStackTrace()
                        } finally {
                            frameBufferTexture.stopRecord()
                        }
                        rectPool.recycle()
                        return frameBufferTexture
                    }
                }
            }
            else -> flagAsIncomplete()
        }
        rectPool.recycle()
        return textureResult
    }

    override fun getEstimatedMemoryConsumptionFactor() = 1.5f

    /**
     * Clearing isRendered and setting both sizes to -1 makes the next doOperation take the redraw
     * branch.
     */
    override fun glSetup(): Boolean {
        isRendered = false
        isReady = false

        lastWidth = -1f
        lastHeight = -1f
        overridePosition = null

        return true
    }

    companion object {
        /**
         * The smallest change in crop width or height, in imageRect's units, that triggers a
         * redraw. It is compared against Float differences.
         */
        const val REDRAW_THRESHOLD = 128L
    }
}
