package engine.nativecalls

import app.imaging.CallbackAwaiter
import app.scene.assets.EngineInstance
import app.engine.CallbackDispatcher as CallbackHandlers
import app.engine.EngineContext
import kotlinx.coroutines.suspendCancellableCoroutine
import ly.img.engine.internal.api.BaseApi.NativeCallbackImpl
import ly.img.engine.internal.api.block.BlockNativeApi

suspend fun positionYSetter(engine: EngineContext, blockRef: BlockRef, blockId: Int, y: Float) = suspendCancellableCoroutine<Unit> { cont ->
    engine.checkAvailable()
    val impl = NativeCallbackImpl<Unit, Unit>(cont, dispatcher = CallbackHandlers.standard)
    (engine.nativeApi as BlockNativeApi).setPositionY(blockRef.engine.getEngineId(), blockId, y, impl)
    EngineInstance.postPendingRender(engine.instance)
    CallbackAwaiter.await(engine, engine.instance.getEngineId(), impl.handle, 20, cont)
}
