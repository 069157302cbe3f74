/*
 * Sets whether one block is clipped through the native block API, and suspends the caller until
 * the engine finishes.
 */
package engine.nativecalls

import app.imaging.CallbackAwaiter
import app.scene.assets.EngineInstance
import kotlinx.coroutines.suspendCancellableCoroutine
import ly.img.engine.internal.api.BaseApi.NativeCallbackImpl
import ly.img.engine.internal.api.block.BlockNativeApi
import bridge.CallbackDispatcher
import bridge.EngineContext

class ClippedPropertySetter(
    private val session: EngineContext,
    private val block: BlockRef,
    private val blockId: Int,
    private val clipped: Boolean,
) {
    /**
     * The steps follow the same order as the other setters: prepare, bind a callback to the
     * continuation, issue the native call, post a pending render, then await the handle.
     */
    suspend fun set(): Unit = suspendCancellableCoroutine { continuation ->
        session.prepare()
        val callback = NativeCallbackImpl<Unit, Unit>(continuation, dispatcher = CallbackDispatcher.DEFAULT)
        (session.api as BlockNativeApi).setClipped(block.engine.engineId, blockId, clipped, callback)
        val engine = session.engine
        EngineInstance.postPendingRender(engine)
        CallbackAwaiter.awaitUnit(session, engine.engineId, callback.handle, 24, continuation)
    }
}
