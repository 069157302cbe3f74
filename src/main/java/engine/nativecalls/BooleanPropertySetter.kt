/*
 * Writes one named Boolean property on a block through the native block API, and suspends the
 * caller until the engine reports that the write is done.
 */
package engine.nativecalls

import app.imaging.CallbackAwaiter
import app.scene.assets.EngineInstance
import kotlinx.coroutines.suspendCancellableCoroutine
import ly.img.engine.internal.api.BaseApi.NativeCallbackImpl
import ly.img.engine.internal.api.block.BlockNativeApi
import bridge.CallbackDispatcher
import bridge.EngineContext

class BooleanPropertySetter(
    private val session: EngineContext,
    private val block: BlockRef,
    private val blockId: Int,
    private val propertyName: String,
    private val value: Boolean,
) {
    /**
     * The order is fixed: prepare the session, bind a callback to the continuation, issue the
     * write, post a pending render, then wait on the callback's handle.
     */
    suspend fun set(): Unit = suspendCancellableCoroutine { continuation ->
        session.prepare()
        val callback = NativeCallbackImpl<Unit, Unit>(continuation, dispatcher = CallbackDispatcher.DEFAULT)
        (session.api as BlockNativeApi).setBoolean(block.engine.engineId, blockId, propertyName, value, callback)
        val engine = session.engine
        EngineInstance.postPendingRender(engine)
        CallbackAwaiter.awaitUnit(session, engine.engineId, callback.handle, 23, continuation)
    }
}
