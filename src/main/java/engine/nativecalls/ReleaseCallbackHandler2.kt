package engine.nativecalls

import engine.context.EngineContext

// Frees the pending native callback unless the engine has stopped or been replaced.
class ReleaseCallbackHandler2(
    private val engine: EngineContext,
    private val blockId: Int,
    private val callbackId: Int,
    private val caseIndex: Int,
) : (Throwable?) -> Unit {
    /**
     * The cause is ignored, so null and non-null causes go through the same checks.
     */
    override fun invoke(cause: Throwable?) {
        if (!engine.instance.isRunning()) return
        // The blockId field is compared with the engine id and passed as the release target.
        if (blockId == engine.instance.engineId) {
            engine.instance.coreApi.releaseCallback(blockId, callbackId)
        }
    }
}
