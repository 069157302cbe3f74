/*
 * Asks the native block API whether one block supports cropping, and suspends until a Boolean
 * answer reaches the callback built on the coroutine's continuation.
 */
package engine.nativecalls

import app.imaging.CallbackAwaiter
import app.scene.assets.EngineInstance
import kotlinx.coroutines.suspendCancellableCoroutine
import ly.img.engine.internal.api.BaseApi.NativeCallbackImpl
import ly.img.engine.internal.api.block.BlockNativeApi
import bridge.CallbackDispatcher
import bridge.EngineContext

class CropSupportChecker(
    private val session: EngineContext,
    private val block: BlockRef,
    private val blockId: Int,
) {
    /**
     * The order is prepare, create the callback, issue the query, post a pending render, then
     * await; the cast throws if session.api is not a BlockNativeApi.
     */
    suspend fun check(): Boolean = suspendCancellableCoroutine { continuation ->
        session.prepare()
        val callback = NativeCallbackImpl<Boolean, Unit>(continuation, dispatcher = CallbackDispatcher.DEFAULT)
        (session.api as BlockNativeApi).supportsCrop(block.engine.engineId, blockId, callback)
        val engine = session.engine
        EngineInstance.postPendingRender(engine)
        CallbackAwaiter.awaitBoolean(session, engine.engineId, callback.handle, 14, continuation)
    }
}
