package engine.nativecalls

import app.scene.assets.EngineInstance
import app.imaging.CallbackAwaiter
import kotlinx.coroutines.suspendCancellableCoroutine
import ly.img.engine.internal.api.BaseApi
import ly.img.engine.internal.api.block.BlockNativeApi
import app.engine.CallbackDispatcher
import app.engine.EngineContext

internal suspend fun supportsStroke(
    engine: EngineContext,
    block: BlockRef,
    type: Int,
): Boolean {
    return suspendCancellableCoroutine { cont ->
        engine.checkAvailable()
        // The callback resumes cont on CallbackDispatcher.handler once the native answer arrives.
        val callback =
            BaseApi.NativeCallbackImpl<Boolean, Unit>(
                continuation = cont,
                dispatcher = CallbackDispatcher.handler,
            )

        (engine.nativeApi as BlockNativeApi).supportsStroke(block.engine.getEngineId(), type, callback)

        EngineInstance.postPendingRender(engine.instance)
        val handle = callback.handle
        // Same flow as supportsShape, but the request and the wait each use their own values.
        CallbackAwaiter.await(engine, engine.instance.getEngineId(), handle, 19, cont)
    }
}
