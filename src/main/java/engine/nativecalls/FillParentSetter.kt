package engine.nativecalls

import app.imaging.CallbackAwaiter
import app.scene.assets.EngineInstance
import kotlinx.coroutines.suspendCancellableCoroutine
import ly.img.engine.internal.api.BaseApi.NativeCallbackImpl
import ly.img.engine.internal.api.block.BlockNativeApi
import app.engine.CallbackDispatcher
import app.engine.EngineContext

class FillParentSetter(
    private val session: EngineContext,
    private val block: BlockRef,
    private val blockId: Int,
) {
    /**
     * Suspends until the fillParent callback resumes the continuation. The request is issued and a
     * render posted before its handle is awaited.
     */
    suspend fun set(): Unit = suspendCancellableCoroutine { continuation ->
        session.checkAvailable()
        val callback = NativeCallbackImpl<Unit, Unit>(continuation, dispatcher = CallbackDispatcher.DEFAULT)
        (session.blockApi as BlockNativeApi).fillParent(block.engine.getEngineId(), blockId, callback)
        val engine = session.engine
        EngineInstance.postPendingRender(engine)
        CallbackAwaiter.await(session, engine.getEngineId(), callback.handle, 23, continuation)
    }
}
