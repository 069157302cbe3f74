package engine.nativecalls

import app.imaging.CallbackAwaiter
import app.scene.assets.EngineInstance
import app.engine.CallbackDispatcher as CallbackHandlers
import app.engine.EngineContext
import kotlinx.coroutines.suspendCancellableCoroutine
import ly.img.engine.internal.api.BaseApi.NativeCallbackImpl
import ly.img.engine.internal.api.block.BlockNativeApi

/**
 * The Float height arrives through the callback and is awaited under message id 16.
 */
suspend fun heightQuery(engine: EngineContext, blockRef: BlockRef, blockId: Int): Float = suspendCancellableCoroutine { cont ->
    engine.checkAvailable()
    val impl = NativeCallbackImpl<Float, Unit>(cont, dispatcher = CallbackHandlers.standard)
    (engine.nativeApi as BlockNativeApi).getHeight(blockRef.engine.getEngineId(), blockId, impl)
    EngineInstance.postPendingRender(engine.instance)
    CallbackAwaiter.await(engine, engine.instance.getEngineId(), impl.handle, 16, cont)
}
