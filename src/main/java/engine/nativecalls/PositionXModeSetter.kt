package engine.nativecalls

import app.imaging.CallbackAwaiter
import app.scene.assets.EngineInstance
import app.scene.assets.SizeMode
import app.engine.CallbackDispatcher as CallbackHandlers
import app.engine.EngineContext
import kotlinx.coroutines.suspendCancellableCoroutine
import ly.img.engine.internal.api.BaseApi.NativeCallbackImpl
import ly.img.engine.internal.api.block.BlockNativeApi

/**
 * Returns Unit once the callback reports that the position-X mode change is complete.
 */
suspend fun positionXModeSetter(engine: EngineContext, blockRef: BlockRef, blockId: Int, mode: SizeMode) = suspendCancellableCoroutine<Unit> { cont ->
    engine.checkAvailable()
    val impl = NativeCallbackImpl<Unit, Unit>(cont, dispatcher = CallbackHandlers.standard)
    (engine.nativeApi as BlockNativeApi).setPositionXMode(blockRef.engine.getEngineId(), blockId, mode.ordinal, impl)
    EngineInstance.postPendingRender(engine.instance)
    CallbackAwaiter.await(engine, engine.instance.getEngineId(), impl.handle, 19, cont)
}
