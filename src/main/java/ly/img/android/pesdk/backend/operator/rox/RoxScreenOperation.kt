/*
 * Draws the edit preview to the screen on each pass and, while the color pipette is active,
 * samples and smooths the color under it. doOperation maps the view rect through the inverse of
 * the show state's transform to find the visible work region. It then requests the source for that
 * region at a zoom-derived scale and draws it back over the viewport. The pipette step reads a
 * square of pixels into a bitmap swapped into ColorPipetteState under its locks, and it blends the
 * center pixel into a smoothed color. Pooled objects are chained to one MatrixPool entry and
 * released together, and doOperation always returns null.
 */
package ly.img.android.pesdk.backend.operator.rox

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Matrix
import kotlin.math.max
import app.editor.config2.GlRect
import app.video.program.GlProgramShapeDraw
import app.video.texture.GlFrameBufferTexture
import ly.img.android.pesdk.backend.model.state.ColorPipetteState
import ly.img.android.pesdk.backend.model.state.EditorShowState
import app.editor.config2.GlViewport
import request.DependentSource
import request.RenderRequest
import app.editor.config2.ViewportProperties
import android.graphics.RectF
import android.util.SizeF
import app.matrix.FloatRect
import app.matrix.PooledMatrix
import ly.img.android.pesdk.backend.model.state.TransformSettings
import textures.GlImageTexture
import license.AppContext

class RoxScreenOperation : RoxGlOperation() {

    val editorShowState: EditorShowState by lazy { stateHandler.getStateModel(EditorShowState::class.java) }
    val colorPipetteState: ColorPipetteState by lazy { stateHandler.getStateModel(ColorPipetteState::class.java) }
    private val screenShape: GlRect by e_2(this) { GlRect() }
    private val offscreenTexture: GlFrameBufferTexture by e_2(this) { GlFrameBufferTexture(1, 1) }
    private val shapeDrawProgram: GlProgramShapeDraw by e_2(this) { GlProgramShapeDraw() }
    private val indicatorTexture: GlImageTexture by lazy { GlImageTexture() }
    private val indicatorShape: GlRect by lazy { GlRect() }
    /** The current viewport's size, read once (ImageTask 21: a shape over the whole viewport). */
    val e: Lazy<SizeF> = lazy {
        val bounds = (GlViewport.STATE_STORE.getValue(GlViewport.SHARED_KEY, ViewportProperties.properties[0]) as GlViewport?)?.bounds ?: error("No current Viewport")
        SizeF(bounds.width().toFloat(), bounds.height().toFloat())
    }
    var cachedTexture: GlFrameBufferTexture? = null
    var sourceTexture: Bd.p_2? = null

    /**
     * Both buffers are allocated once for a square of sampleSize by sampleSize pixels, the same
     * size as the pipette bitmaps.
     */
    private val pixels: IntArray = IntArray(sampleSize * sampleSize)
    private val readBuffer = xd.b_2(sampleSize, sampleSize)

    init {
        setCanCache(false)
    }

    override fun doOperation(requested: RenderRequest): Bd.p_2? {

        // Everything linked through release.last.setNext goes back to the pool at the recycle()
        // after this block, so those objects must not be kept past the pass.
        app.matrix.MatrixPool.obtain().also { release ->
            val state = editorShowState

            // When no matrix is set yet, a permanent pooled matrix is created and fitted to a copy
            // of the crop rect at the current layer zoom. That copy is recycled right after the
            // fit.
            if (state.transformMatrix == null) {
                state.transformMatrix = PooledMatrix.obtainPermanent()
                val cropRect = (state.transformLazy.value as TransformSettings).getCropRectCopy()
                state.fitTransform(cropRect, state.layerZoom, false)
                cropRect.recycle()
            }
            val workToScreen = state.transformMatrix

            // A pooled copy serves every mapping in this pass and is chained for release, while
            // the permanent matrix itself is never released here.
            val workToScreenTaken = PooledMatrix.obtain().apply { set(workToScreen) }.also {
                release.last.setNext(it)
                release.last = it
            }

            val visibleAreaOnWork = release.obtainRect()

            visibleAreaOnWork.set(
                0f,
                0f,
                editorShowState.viewRect.width().toFloat(),
                editorShowState.viewRect.height().toFloat()
            )

            val screenToWork: Matrix = release.obtainMatrix()

            workToScreenTaken.invert(screenToWork)

            // Mapping the view rect through the inverse gives the visible part of the work area.
            // Example: if workToScreen scales by 2 and translates x by 100, a 1000x800 view maps
            // to (-50,0)-(450,400).
            screenToWork.mapRect(visibleAreaOnWork)

            // The edges are ordered so that left <= right and top <= bottom before the rect is
            // used as the request region.
            visibleAreaOnWork.sort()

            cachedTexture?.onRelease()
            cachedTexture = null

            val sourceRequest = DependentSource.obtain(requested)
            sourceRequest.isForEdit = true
            sourceRequest.region.set(visibleAreaOnWork)
            // mapRadius(1) is the screen length of one work unit, so the request scale grows when
            // zoomed out and is clamped to 1 when zoomed in. Example: a factor of 0.25 gives scale
            // 4, and a factor of 2 gives 0.5, which is clamped to 1.
            sourceRequest.scale = max(1f / workToScreenTaken.mapRadius(1f), 1f)
            var debugTexture = requestSourceAsTexture(sourceRequest)
            sourceRequest.recycle()

            sourceTexture = debugTexture

            val useDebugTexture = cachedTexture != null
            if (useDebugTexture) {
                debugTexture = cachedTexture!!
            }

            if (colorPipetteState.L()) {
                // compareAndSet consumes a pending sample request, so only one pass per request
                // blends into the smoothed color. The bitmap and R0 are still refreshed on every
                // pass while colorPipetteState.L() is true.
                val sampleRequested = colorPipetteState.M0.compareAndSet(true, false)

                val sampleTexture = debugTexture as? GlFrameBufferTexture ?: offscreenTexture.also {
                    // linear filtering, clamp to edge
                    it.setTexParameters(9729, 9729, 33071, 33071)
                    GlFrameBufferTexture.copyTexture(it, debugTexture)
                }

                // Read the pixels around the pipette position
                val scaleX = sampleTexture.width.toFloat() / editorShowState.viewRect.width()
                // Pipette coordinates are in view-rect units and are scaled here to texture
                // pixels. y is flipped because GL texture rows start at the bottom. sampleY and,
                // in readPixels, sampleX are both lowered by sampleRadius, which centers the
                // square on the pipette point.
                val scaleY = sampleTexture.height.toFloat() / editorShowState.viewRect.height()
                val sampleX = D.d_2.S(colorPipetteState.N0 * scaleX)
                val sampleY = D.d_2.S(sampleTexture.height - 1f - colorPipetteState.O0 * scaleY) - sampleRadius
                sampleTexture.readPixels(readBuffer, sampleX - sampleRadius, sampleY, sampleSize, sampleSize)
                readBuffer.copyTo(pixels, true, true)

                val pipetteState = colorPipetteState
                val lock = pipetteState.S0
                // S0 guards the whole bitmap update and T0 only the swap. After the swap the
                // freshly written bitmap sits in U0 and the previous U0 in V0. The next pass
                // reuses V0's bitmap if it still measures sampleSize and otherwise creates a new
                // one.
                lock.lock()
                val currentBitmap = pipetteState.V0
                val bitmap = if (currentBitmap == null || currentBitmap.width != sampleSize || currentBitmap.height != sampleSize) {
                    Bitmap.createBitmap(sampleSize, sampleSize, Bitmap.Config.ARGB_8888)
                } else {
                    currentBitmap
                }
                // (pixels.size - 1) / 2 indexes the center of the square. Example: with
                // sampleRadius 7, sampleSize is 15, pixels holds 225 values, and index 112 is row
                // 7, column 7.
                pipetteState.R0 = pixels[(pixels.size - 1) / 2]
                bitmap.setPixels(pixels, 0, sampleSize, 0, 0, sampleSize, sampleSize)
                val swapLock = pipetteState.T0
                swapLock.lock()
                pipetteState.V0 = pipetteState.U0
                pipetteState.U0 = bitmap
                swapLock.unlock()
                lock.unlock()

                if (sampleRequested) {
                    val pipette = colorPipetteState
                    // OR with 0xFF000000 forces full alpha, so sampleAlpha is always 255 and the
                    // smoothed alpha is pulled toward opaque.
                    val opaqueColor = pipette.R0 or 0xFF000000.toInt()
                    val alpha = Color.alpha(pipette.Q0)
                    val sampleAlpha = Color.alpha(opaqueColor)
                    val red = Color.red(pipette.Q0)
                    val sampleRed = Color.red(opaqueColor)
                    val green = Color.green(pipette.Q0)
                    val sampleGreen = Color.green(opaqueColor)
                    val blue = Color.blue(pipette.Q0)
                    val sampleBlue = Color.blue(opaqueColor)
                    // Blend the new sample into the smoothed color
                    val weight = 1f / 10
                    val inverseWeight = 1f - weight
                    pipette.Q0 = Color.argb(
                        Math.round(sampleAlpha * weight + alpha * inverseWeight + 0.001f),
                        Math.round(sampleRed * weight + red * inverseWeight),
                        Math.round(sampleGreen * weight + green * inverseWeight),
                        Math.round(sampleBlue * weight + blue * inverseWeight)
                    )
                    // COLOR fires only when the raw sample changed, while SMOOTH_COLOR fires
                    // whenever the smoothed color still differs from the sample.
                    if (pipette.P0 != opaqueColor) {
                        pipette.P0 = opaqueColor
                        pipette.dispatchStateChange("ColorPipetteState.COLOR", false)
                    }
                    if (opaqueColor != pipette.Q0) {
                        pipette.dispatchStateChange("ColorPipetteState.SMOOTH_COLOR", false)
                    }
                    pipette.W0.c(166)
                } else {
                    // Without a pending request, the smoothed color snaps to the last raw sample
                    // and SMOOTH_COLOR is sent on every such pass.
                    val pipette = colorPipetteState
                    pipette.Q0 = pipette.P0
                    pipette.dispatchStateChange("ColorPipetteState.SMOOTH_COLOR", false)
                }
            }

            val width = (GlViewport.STATE_STORE.getValue(GlViewport.SHARED_KEY, ViewportProperties.properties[0]) as GlViewport?)?.bounds?.width() ?: error("No current Viewport")
            val height = (GlViewport.STATE_STORE.getValue(GlViewport.SHARED_KEY, ViewportProperties.properties[0]) as GlViewport?)?.bounds?.height() ?: error("No current Viewport")
            // The visible work region is mapped back to screen coordinates with the same matrix
            // copy, so the texture covers exactly the view area it was requested for, measured
            // against the viewport's full size.
            screenShape.setShape(RectF(visibleAreaOnWork).also { workToScreenTaken.mapRect(it) }, RectF(0f, 0f, width.toFloat(), height.toFloat()))

            with(screenShape) {
                val program = shapeDrawProgram

                g(program)
                program.q(debugTexture)
                l()
                f()
            }

            if (editorShowState.t().a()) {

                with(indicatorShape) {
                    // The indicator is sized at a third of its texture times uiDensity and offset
                    // by 12 * uiDensity on both axes. Example: a 300x90 texture at uiDensity 2
                    // gives a 200x60 rect at (24,24).
                    val debugIndicatorRect = FloatRect.obtain(
                        0f,
                        0f,
                        indicatorTexture.width / 3f * uiDensity,
                        indicatorTexture.height / 3f * uiDensity
                    )
                    debugIndicatorRect.offset(12f * uiDensity, 12f * uiDensity)
                    release.last.setNext(debugIndicatorRect)
                    release.last = debugIndicatorRect


                    setShape(
                        debugIndicatorRect,
                        RectF(0f, 0f, editorShowState.viewRect.width().toFloat(), editorShowState.viewRect.height().toFloat())
                    )

                    val program = shapeDrawProgram

                    enable(program)
                    program.inputTexture = indicatorTexture
                    draw()
                    disable()
                }
            }
        }.recycle()

        return null
    }

    override fun flagAsDirty() {
        super.flagAsDirty()
    }

    override fun getEstimatedMemoryConsumptionFactor(): Float {
        return 0.0f
    }


    companion object {

        /**
         * sampleRadius comes from density times 7 via D.d_2.S. sampleSize, 2 * sampleRadius + 1,
         * is always odd, so the square has a center pixel.
         */
        val sampleRadius: Int = D.d_2.S(AppContext.getResources().displayMetrics.density * 7f)
        private val sampleSize = sampleRadius * 2 + 1
    }
}

/** The show state's mode (the editor it was made for), as LoadState.t() is in WorkRunnable. */
private fun EditorShowState.t(): license.SettingsMode = getMode()

/** Whether the preview shows its indicator: while no licence has granted the mode any feature. */
private fun license.SettingsMode.a(): Boolean = licensedFeatures.isEmpty()
