package engine.nativecalls

import app.imaging.CallbackAwaiter
import app.scene.assets.EngineInstance
import app.scene.assets.SizeMode
import app.engine.CallbackDispatcher as CallbackHandlers
import app.engine.EngineContext
import kotlinx.coroutines.suspendCancellableCoroutine
import ly.img.engine.internal.api.BaseApi.NativeCallbackImpl
import ly.img.engine.internal.api.block.BlockNativeApi

suspend fun positionYModeSetter(engine: EngineContext, blockRef: BlockRef, blockId: Int, mode: SizeMode) = suspendCancellableCoroutine<Unit> { cont ->
    engine.checkAvailable()
    val impl = NativeCallbackImpl<Unit, Unit>(cont, dispatcher = CallbackHandlers.standard)
    (engine.nativeApi as BlockNativeApi).setPositionYMode(blockRef.engine.getEngineId(), blockId, mode.ordinal, impl)
    EngineInstance.postPendingRender(engine.instance)
    // Completes with Unit under message id 21, and no value is returned.
    CallbackAwaiter.await(engine, engine.instance.getEngineId(), impl.handle, 21, cont)
}
