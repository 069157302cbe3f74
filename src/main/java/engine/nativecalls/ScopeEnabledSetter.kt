package engine.nativecalls

import app.imaging.CallbackAwaiter
import app.scene.assets.EngineInstance
import app.engine.CallbackDispatcher as CallbackHandlers
import app.engine.EngineContext
import kotlinx.coroutines.suspendCancellableCoroutine
import ly.img.engine.internal.api.BaseApi.NativeCallbackImpl
import ly.img.engine.internal.api.block.BlockNativeApi

/**
 * Sets the enabled flag of one named scope, then suspends until the callback resumes cont.
 */
suspend fun scopeEnabledSetter(engine: EngineContext, blockRef: BlockRef, blockId: Int, scopeName: String, enabled: Boolean) = suspendCancellableCoroutine<Unit> { cont ->
    engine.checkAvailable()
    val impl = NativeCallbackImpl<Unit, Unit>(cont, dispatcher = CallbackHandlers.standard)
    (engine.nativeApi as BlockNativeApi).setScopeEnabled(blockRef.engine.getEngineId(), blockId, scopeName, enabled, impl)
    EngineInstance.postPendingRender(engine.instance)
    // Waits for Unit under message id 22. Cancelling the caller ends the wait.
    CallbackAwaiter.await(engine, engine.instance.getEngineId(), impl.handle, 22, cont)
}
