package engine.nativecalls

import app.imaging.CallbackAwaiter
import app.scene.assets.EngineInstance
import app.engine.CallbackDispatcher as CallbackHandlers
import app.engine.EngineContext
import kotlinx.coroutines.suspendCancellableCoroutine
import ly.img.engine.internal.api.BaseApi.NativeCallbackImpl
import ly.img.engine.internal.api.block.BlockNativeApi

suspend fun playingQuery(engine: EngineContext, blockRef: BlockRef, blockId: Int): Boolean = suspendCancellableCoroutine { cont ->
    engine.checkAvailable()
    // Bound to cont, so the native result resumes this coroutine with the Boolean.
    val impl = NativeCallbackImpl<Boolean, Unit>(cont, dispatcher = CallbackHandlers.standard)
    (engine.nativeApi as BlockNativeApi).isPlaying(blockRef.engine.getEngineId(), blockId, impl)
    // Posts pending render work before waiting on the result under message id 6.
    EngineInstance.postPendingRender(engine.instance)
    CallbackAwaiter.await(engine, engine.instance.getEngineId(), impl.handle, 6, cont)
}
