package ly.img.engine.internal.api.core

import ly.img.engine.internal.api.block.BlockNativeApi

/**
 * Stands in for the engine's native core API: releasing what the engine holds for a callback or
 * a subscription.
 */
object CoreNativeApi {
    /** The stand-in answers each request at once; a thumbnail sequence is cancelled on its own. */
    fun releaseCallback(engineId: Int, handle: Int) {
    }

    fun releaseSubscription(engineId: Int, subscription: Int) {
        BlockNativeApi.releaseSubscription(engineId, subscription)
    }
}
