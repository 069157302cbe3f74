package engine.nativecalls

import app.engine.EngineContext

/**
 * Releases a subscription of the engine (history, carousel page, state or active scene changes)
 * when its flow closes, unless the engine has stopped or restarted since it was made; [kind] tells
 * which subscription it is.
 */
class ReleaseSubscriptionAction(
    private val engine: EngineContext,
    private val engineId: Int,
    private val subscription: Int,
    private val kind: Int = 0,
) : () -> Unit {
    override fun invoke() {
        if (engine.instance.isRunning && engineId == engine.instance.getEngineId()) {
            engine.instance.coreApi.releaseSubscription(engineId, subscription)
        }
    }
}
