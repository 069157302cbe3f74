package engine.nativecalls

import app.imaging.CallbackAwaiter
import app.scene.assets.EngineInstance
import app.engine.CallbackDispatcher as CallbackHandlers
import app.engine.EngineContext
import kotlinx.coroutines.suspendCancellableCoroutine
import ly.img.engine.internal.api.BaseApi.NativeCallbackImpl
import ly.img.engine.internal.api.block.BlockNativeApi

/**
 * scopeName is forwarded unchanged, and this function does no validation of it.
 */
suspend fun scopeEnabledQuery(engine: EngineContext, blockRef: BlockRef, blockId: Int, scopeName: String): Boolean = suspendCancellableCoroutine { cont ->
    engine.checkAvailable()
    val impl = NativeCallbackImpl<Boolean, Unit>(cont, dispatcher = CallbackHandlers.standard)
    (engine.nativeApi as BlockNativeApi).isScopeEnabled(blockRef.engine.getEngineId(), blockId, scopeName, impl)
    EngineInstance.postPendingRender(engine.instance)
    // Waits for the Boolean under message id 7, which differs from the other queries here.
    CallbackAwaiter.await(engine, engine.instance.getEngineId(), impl.handle, 7, cont)
}
