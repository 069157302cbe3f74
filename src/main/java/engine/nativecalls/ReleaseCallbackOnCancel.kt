package engine.nativecalls

import app.scene.engine.EngineContext

// Frees the native callback on cancellation, but only while the same engine is still running.
class ReleaseCallbackOnCancel(
    private val engine: EngineContext,
    private val blockId: Int,
    private val callbackHandle: Int,
) : (Throwable?) -> Unit {

    /**
     * The cause is ignored. Release happens only while the engine runs and its id still matches
     * the captured one.
     */
    override fun invoke(p1: Throwable?) {
        if (engine.instance.isRunning) {
            if (blockId == engine.instance.engineId) {
                engine.instance.coreApi.releaseCallback(blockId, callbackHandle)
            }
        }
    }
}
