/*
 * Drives an export in time-sliced chunks: each doAChunkOfWork call runs the subclass's
 * processChunk for roughly 100 ms and returns the preview texture published during that chunk. The
 * first call reads the thread's priority, runs every setup block, then calls onGlContextCreated
 * and startExport. After onGlContextDestroyed, the next call rebuilds only the enabled setup
 * blocks. Subclasses signal progress through the ProcessingPhase they return, fetch rendered
 * regions with requestTile and publish previews with updatePreviewTexture.
 */
package ly.img.android.pesdk.backend.operator.rox.saver

import android.os.SystemClock
import ly.img.android.pesdk.backend.operator.rox.RoxSaveOperation
import app.matrix.FloatRect
import app.matrix.MatrixPool
import app.phase.ProcessingPhase
import app.phase.SetupInitBlock
import app.gl.GLRenderThread
import app.settings.Saver
import app.settings.StateHandler
import request.DependentSource
import app.video.texture.GlTexture2

abstract class RoxSaverBase(private val saveOperation: RoxSaveOperation) : Saver {

    override var stateHandler: StateHandler = saveOperation.stateHandler

    private var previewTexture: GlTexture2? = null
    private var glContextInitialized = false

    val setupBlocks = mutableListOf<SetupInitBlock>()
    private var isStarted = false
    @Volatile
    private var isFinished = false
    private var lowPriority = false

    /**
     * The iteration step passed to [processChunk].
     * It is reset when the export starts and does not decrease afterwards.
     */
    private var iterationStep = 0

    abstract fun startExport()
    abstract fun processChunk(iteration: Int): ProcessingPhase
    abstract fun finishingExport()
    abstract fun startChunkBench()
    abstract fun interruptChunkBench()


    fun doAChunkOfWork(): GlTexture2? {
        if (!isStarted) {
            // Low priority is set only when the calling thread is a GLRenderThread with its
            // released flag set; any other thread gives false.
            lowPriority = (Thread.currentThread() as? GLRenderThread)?.released ?: false

            iterationStep = 0
            isStarted = true
            glContextInitialized = true

            // On first start every block is initialized, whether enabled or not.
            setupBlocks.forEach {
                it.value = it.initializer()
            }
            onGlContextCreated()
            startExport()

        } else if (!glContextInitialized) {
            glContextInitialized = true
            setupBlocks.forEach {
                if (it.enabled) {
                    it.value = it.initializer()
                }
            }
            onGlContextCreated()
        }

        startChunkBench()
        // The budget is 100 ms, and the do-while always calls processChunk at least once. If each
        // call takes 30 ms, calls end at 30, 60, 90 and 120 ms, so four of them run.
        val endTime = SystemClock.uptimeMillis() + 100
        do {
            when (processChunk(iterationStep)) {
                ProcessingPhase.PROCESSING -> isFinished = false
                // Only INIT_PHASE advances the step, so PROCESSING repeats the same iteration on
                // the next call.
                ProcessingPhase.INIT_PHASE -> iterationStep++
                ProcessingPhase.DONE -> isFinished = true
            }
        } while (!isFinished && endTime >= SystemClock.uptimeMillis())
        interruptChunkBench()

        if (isFinished) {
            finishingExport()
        }
        // Cleared after reading so that each preview is returned at most once.
        val previewTextureBuffer = previewTexture
        previewTexture = null
        return previewTextureBuffer
    }

    open fun onGlContextCreated() {}
    open fun onGlContextDestroyed() {
        glContextInitialized = false
    }

    open fun bindStateHandler(stateHandler: StateHandler) {

        this.stateHandler = stateHandler
    }

    fun updatePreviewTexture(glTexture: GlTexture2) {
        previewTexture = glTexture
    }

    /**
     * Returns null while the source is not ready; the pooled request goes back to its pool once
     * the call returns.
     */
    fun requestTile(area: FloatRect, scale: Float = 1f): GlTexture2? {
        val sourcePath = MatrixPool.obtain()

        val requestSource = DependentSource.POOL.obtain().apply {
            region.set(area)
            isForEdit = false
            this.scale = scale
        }

        val requestSourceAsTextureIfDone = saveOperation.requestSourceAsTextureIfDone(requestSource)

        sourcePath.recycle()
        requestSource.recycle()
        return requestSourceAsTextureIfDone
    }

    fun isFinished() = isFinished

    fun isStarted() = isStarted

    fun setLowPriority(lowPriority: Boolean) {
        this.lowPriority = lowPriority
    }

    fun getLowPriority() = lowPriority

    companion object{
        private const val TARGET_PREVIEW_FPS = 10
    }

}
