package engine.nativecalls

import app.imaging.CallbackAwaiter
import app.scene.assets.EngineInstance
import app.engine.CallbackDispatcher as CallbackHandlers
import app.engine.EngineContext
import kotlinx.coroutines.suspendCancellableCoroutine
import ly.img.engine.internal.api.BaseApi.NativeCallbackImpl
import ly.img.engine.internal.api.block.BlockNativeApi

/**
 * Returns the mode as a raw Int, which is not converted to SizeMode here.
 */
suspend fun heightModeQuery(engine: EngineContext, blockRef: BlockRef, blockId: Int): Int = suspendCancellableCoroutine { cont ->
    engine.checkAvailable()
    val impl = NativeCallbackImpl<Int, Unit>(cont, dispatcher = CallbackHandlers.standard)
    (engine.nativeApi as BlockNativeApi).getHeightMode(blockRef.engine.getEngineId(), blockId, impl)
    EngineInstance.postPendingRender(engine.instance)
    // The generic await under message id 17 delivers the Int.
    CallbackAwaiter.await(engine, engine.instance.getEngineId(), impl.handle, 17, cont)
}
