/*
 * Runs either the export pass or, when no export is active, the preview pass of the render chain.
 * While editorSaveState.f is set, each doOperation call lazily creates a saver through initSaver
 * and stores it in saveState.Z. The saver then does one chunk of work, and the operation is marked
 * dirty until the saver reports it is finished. The finish branch posts follow-up work, clears the
 * flags and drops the saver. onRelease and the next doOperation call bracket GL context loss for
 * the saver, and the companion counters let other code push exports into low priority.
 */
package ly.img.android.pesdk.backend.operator.rox

import android.content.ContentValues
import android.os.Build
import android.provider.MediaStore
import androidx.annotation.Keep
import java.util.concurrent.atomic.AtomicInteger
import app.editor.config2.GlRect
import app.video.program.GlProgramShapeDraw
import ly.img.android.pesdk.backend.model.state.EditorSaveState
import ly.img.android.pesdk.backend.model.state.EditorShowState
import ly.img.android.pesdk.backend.model.state.LoadSettings
import ly.img.android.pesdk.backend.model.state.LoadState
import ly.img.android.pesdk.backend.model.state.SaveSettings
import ly.img.android.pesdk.backend.operator.rox.saver.AbstractRoxSaver
import ly.img.android.pesdk.backend.operator.rox.saver.RoxSaverJPEG
import ly.img.android.pesdk.backend.operator.rox.saver.RoxSaverVideo
import ly.img.android.pesdk.utils.ThreadUtils
import app.editor.config2.GlViewport
import request.DependentSource
import request.RenderRequest
import app.editor.config2.ViewportProperties
import android.graphics.RectF
import app.matrix.FloatRect
import editor.SaveRunnable
import license.AppContext
import output.ResultCode

/**
 * This RenderOperation is responsible for
 * - manage [AbstractRoxSaver] for export/encoding
 * - Draw preview to the screen
 */
@Keep
open class RoxSaveOperation : RoxGlOperation() {

    private val screenShape: GlRect by e_2(this) { GlRect() }
    private val drawToScreenProgram: GlProgramShapeDraw by e_2(this) { GlProgramShapeDraw() }


    private val loadState: LoadState by lazy { stateHandler.getStateModel(LoadState::class.java) }

    private val showState: EditorShowState by lazy { stateHandler.getStateModel(EditorShowState::class.java) }

    private val saveState: EditorSaveState by lazy { stateHandler.getStateModel(EditorSaveState::class.java) }
    private val saveSettings: SaveSettings by lazy { stateHandler.getStateModel(SaveSettings::class.java) }
    private val editorSaveState: EditorSaveState by lazy { stateHandler.getStateModel(EditorSaveState::class.java) }

    /**
     * True if the glContext is lost and a new one is creating
     */
    private var contextLost = false
    private var estimatedMemoryConsumptionFactor = 0.0f

    /**
     * Set when an export starts and cleared in its finish branch, so the supervisor increment and
     * its matching release run once per export, although doOperation runs many times in between.
     */
    private var isStarted = false

    // RENDER FUNCTIONS
    /**
     * This is the main Export Drawing function.
     */
    override fun doOperation(requested: RenderRequest): Bd.p_2? {
        // onRelease set contextLost, so the saver hears about the new context here, before it is
        // asked for any further chunk.
        if (contextLost) {
            contextLost = false
            saveState.Z?.onGlContextCreated()
        }

        if (editorSaveState.f) {
            if (!isStarted) {
                isStarted = true
                // Headless renders skip the glSupervisorInstance bookkeeping both here and in the
                // finish branch, so the two calls stay paired.
                if (!isHeadlessRendered) {
                    ThreadUtils.glSupervisorInstance.e.getAndIncrement()
                }
                initSaver()
            }

            // The export flag is still set but no saver exists, so the pass throws instead of
            // building a new saver mid-export.
            val saver = saveState.Z ?: throw RuntimeException("Export Saver lost")

            // Low priority needs all three conditions: showState.H0 false and both companion
            // counters above zero. Example: one acquireLowPriorityBackgroundEncoding and one
            // acquireBackgroundEncoding call give counts 1 and 1, so the saver runs at low
            // priority; after releaseBackgroundEncoding the count is 0 and it runs normally again.
            saver.setLowPriority(!showState.H0 && instancedForceLowPriority.get() > 0 && backgroundTaskCount.get() > 0)

            val debugTexture = saver.doAChunkOfWork()

            if (debugTexture != null) {
                showTextureInPreview(debugTexture)
            }

            // The finish steps run in this order: the mode step, an optional SaveRunnable,
            // clearing the export flag, unmarking the gallery entry, dispatching EXPORT_DONE,
            // releasing the supervisor count and dropping the saver. Because the flag is cleared
            // before EXPORT_DONE, listeners already see the export as over.
            if (saver.isFinished()) {
                saveSettings.t()?.d()


                // The SaveRunnable gets the source URI from LoadSettings and the output URI from
                // editorSaveState.X, and it runs on the main thread through
                // ThreadUtils.runOnMainThread.
                if (editorSaveState.y0 != null) {
                    val loadSettings = editorSaveState.getStateModel(LoadSettings::class.java)
                    val sourceUri = loadSettings.D()
                    val outputUri = editorSaveState.X
                    val settingsHolder = editorSaveState.d()
                    val moveToDifferentDirectory = SaveRunnable(
                        editorSaveState,
                        settingsHolder,
                        sourceUri,
                        outputUri,
                        0
                    )
                    ThreadUtils.runOnMainThread(moveToDifferentDirectory)
                }
                editorSaveState.f = false

                val uri = editorSaveState.X
                val settings = editorSaveState.getStateModel(SaveSettings::class.java)
                val outputUriRequest = settings.outputTypeValue

                // IS_PENDING exists only from Android 10 (Q). The update is skipped for other
                // output types or a null URI, and any failure of the update is swallowed so the
                // export still completes.
                if (outputUriRequest === ResultCode.GALLERY_URI && uri != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    // Mark the gallery entry as no longer pending
                    val values = ContentValues()
                    values.put(MediaStore.MediaColumns.IS_PENDING, 0)
                    try {
                        AppContext.getContext().contentResolver.update(uri, values, null, null)
                    } catch (ignore: Throwable) {
                    }
                }


                editorSaveState.dispatchStateChange("EditorSaveState.EXPORT_DONE", false)
                if (isStarted) {
                    isStarted = false
                    if (!isHeadlessRendered) {
                        ThreadUtils.glSupervisorInstance.a(ly.img.android.pesdk.utils.e_2.f)
                    }
                }
                // Clearing the saver lets initSaver build a fresh one for the next export, since
                // it only creates a saver while saveState.Z is null.
                saveState.Z = null
            } else {
                // While the saver is not finished, another pass is requested, so each later
                // doOperation call runs one more chunk.
                flagAsDirty()
            }
        } else {
            // The preview path requests the source over the full view area and releases the request
            // once the texture is obtained.
            val request = DependentSource.obtain(requested)
            request.isForEdit = false
            request.region.set(FloatRect.obtain(0, 0, showState.viewRect.width(), showState.viewRect.height()))
            val texture = requestSourceAsTexture(request)
            request.recycle()

            return texture
        }
        return null
    }

    /**
     * Creates a new Saver according to the given input and output conditions
     */
    private fun initSaver() {
        if (saveState.Z == null) {
            // The video saver is built by reflection. Any exception, including a missing
            // constructor, falls back to RoxSaverPNG.
            saveState.Z = if (loadState.X == 4) {
                try {
                    RoxSaverVideo::class.java.getConstructor(RoxSaveOperation::class.java).newInstance(this) as AbstractRoxSaver
                } catch (ex: Exception) {
                    // Fall back when the video saver can't be created
                    ly.img.android.pesdk.backend.operator.rox.saver.RoxSaverPNG(this)
                }
            } else {
                // Outside the loadState.X == 4 case, the saver follows the ordinal of
                // resolveOutputType(): 1 gives JPEG, 2 gives PNG, and any other ordinal throws.
                // That exception escapes doOperation, which calls initSaver without a catch.
                when (editorSaveState.resolveOutputType().ordinal) {
                    1 -> RoxSaverJPEG(this)
                    2 -> ly.img.android.pesdk.backend.operator.rox.saver.RoxSaverPNG(this)
                    else -> throw RuntimeException("Can not save unknown format")
                }
            }
        }
    }

    override fun onRebound() {
        super.onRebound()
    }

    /**
     * When the GL-Context gets lost, the saver is notified.
     */
    override fun onRelease() {
        super.onRelease()
        // Context is lost
        contextLost = true
        // The saver is told of the loss at once. The matching onGlContextCreated call waits for
        // the next doOperation, via contextLost.
        saveState.Z?.onGlContextDestroyed()
    }

    /**
     * Draw fast render/debug render to main screen
     */
    fun showTextureInPreview(texture: Bd.p_2, viewBounds: FloatRect? = null) {
        if (showState.I0.get() == null) {
            return
        }

        // Only without viewBounds is the screen shape recomputed. Both showState.B()'s result and
        // the rect from Qd.b_2.g are chained into the release list, so both go back to the pool at
        // recycle().
        if (viewBounds == null) {
            app.matrix.MatrixPool.obtain().also { release ->
                val r = showState.B().also { release.last.setNext(it); release.last = it }.run {
                    Qd.b_2.g(
                        width(),
                        height(),
                        showState.viewRect.width(),
                        showState.viewRect.height()
                    )
                        .also { release.last.setNext(it); release.last = it }
                }
                // Flip vertically
                r.set(r.left, r.bottom, r.right, r.top)
                // The shared viewport is looked up once per dimension, and each lookup throws "No
                // current Viewport" when none is set.
                val viewportWidth = (GlViewport.STATE_STORE.getValue(GlViewport.SHARED_KEY, ViewportProperties.properties[0]) as GlViewport?)?.bounds?.width() ?: error("No current Viewport")
                val viewportHeight = (GlViewport.STATE_STORE.getValue(GlViewport.SHARED_KEY, ViewportProperties.properties[0]) as GlViewport?)?.bounds?.height() ?: error("No current Viewport")
                screenShape.setShape(r, RectF(0f, 0f, viewportWidth.toFloat(), viewportHeight.toFloat()))
            }.recycle()
        }
        val program = drawToScreenProgram

        screenShape.g(program)
        program.q(texture)
        screenShape.l()
        screenShape.f()
    }

    override fun getEstimatedMemoryConsumptionFactor(): Float = estimatedMemoryConsumptionFactor

    override fun glSetup(): Boolean = true

    companion object {

        /**
         * These counters are shared by all instances. Acquire and release calls must be paired,
         * because release decrements without a lower bound; an unmatched release leaves the count
         * below zero, which reads as not running.
         */
        private val instancedForceLowPriority = AtomicInteger(0)
        private val backgroundTaskCount = AtomicInteger(0)

        @JvmStatic
        fun acquireBackgroundEncoding() {
            backgroundTaskCount.incrementAndGet()
        }

        @JvmStatic
        fun backgroundEncodingIsRunning(): Boolean {
            return backgroundTaskCount.get() > 0
        }

        @JvmStatic
        fun releaseBackgroundEncoding() {
            backgroundTaskCount.decrementAndGet()
        }

        @JvmStatic
        fun acquireLowPriorityBackgroundEncoding() {
            instancedForceLowPriority.incrementAndGet()
        }

        @JvmStatic
        fun releaseLowPriorityBackgroundEncoding() {
            instancedForceLowPriority.decrementAndGet()
        }
    }


}

/** The settings' mode (the editor they were made for), as LoadState.t() is in WorkRunnable. */
private fun SaveSettings.t(): license.SettingsMode? = getMode()

/** The mode's step once an export is done: nothing in the project gives the mode anything to do then. */
private fun license.SettingsMode.d() {}
