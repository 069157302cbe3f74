package engine.nativecalls

import app.imaging.CallbackAwaiter
import app.scene.assets.EngineInstance
import app.engine.CallbackDispatcher as CallbackHandlers
import app.engine.EngineContext
import kotlinx.coroutines.suspendCancellableCoroutine
import ly.img.engine.internal.api.BaseApi.NativeCallbackImpl
import ly.img.engine.internal.api.block.BlockNativeApi

/**
 * Suspends until the native callback resumes cont. Cancelling the caller cancels the wait.
 */
suspend fun placeholderEnabledQuery(engine: EngineContext, blockRef: BlockRef, blockId: Int): Boolean = suspendCancellableCoroutine { cont ->
    engine.checkAvailable()
    val impl = NativeCallbackImpl<Boolean, Unit>(cont, dispatcher = CallbackHandlers.standard)
    (engine.nativeApi as BlockNativeApi).isPlaceholderEnabled(blockRef.engine.getEngineId(), blockId, impl)
    EngineInstance.postPendingRender(engine.instance)
    // Waits for the Boolean result, keyed by the callback handle and message id 5.
    CallbackAwaiter.await(engine, engine.instance.getEngineId(), impl.handle, 5, cont)
}
