/*
 * Asks the native block API to make one block fill its parent, and suspends the caller until the
 * engine signals completion.
 */
package engine.nativecalls

import app.imaging.CallbackAwaiter
import app.scene.assets.EngineInstance
import kotlinx.coroutines.suspendCancellableCoroutine
import ly.img.engine.internal.api.BaseApi.NativeCallbackImpl
import ly.img.engine.internal.api.block.BlockNativeApi
import bridge.CallbackDispatcher
import bridge.EngineContext

class FillParentSetter(
    private val session: EngineContext,
    private val block: BlockRef,
    private val blockId: Int,
) {
    /**
     * The order is prepare the session, bind a callback to the continuation, issue fillParent,
     * post a pending render, then wait on the handle with awaitFill rather than awaitUnit.
     */
    suspend fun set(): Unit = suspendCancellableCoroutine { continuation ->
        session.prepare()
        val callback = NativeCallbackImpl<Unit, Unit>(continuation, dispatcher = CallbackDispatcher.DEFAULT)
        (session.api as BlockNativeApi).fillParent(block.engine.engineId, blockId, callback)
        val engine = session.engine
        EngineInstance.postPendingRender(engine)
        CallbackAwaiter.awaitFill(session, engine.engineId, callback.handle, 23, continuation)
    }
}
