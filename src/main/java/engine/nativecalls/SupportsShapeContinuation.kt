package engine.nativecalls

import app.scene.assets.EngineInstance
import app.imaging.CallbackAwaiter
import kotlinx.coroutines.suspendCancellableCoroutine
import ly.img.engine.internal.api.BaseApi
import ly.img.engine.internal.api.block.BlockNativeApi
import app.engine.CallbackDispatcher
import app.engine.EngineContext

internal suspend fun supportsShape(
    engine: EngineContext,
    block: BlockRef,
    property: Int,
): Boolean {
    // Readiness is checked inside the block, before any native callback is created, so nothing is
    // registered for an engine that is not ready.
    return suspendCancellableCoroutine { cont ->
        engine.checkAvailable()
        val callback =
            BaseApi.NativeCallbackImpl<Boolean, Unit>(
                continuation = cont,
                dispatcher = CallbackDispatcher.handler,
            )

        (engine.nativeApi as BlockNativeApi).supportsShape(block.engine.getEngineId(), property, callback)

        EngineInstance.postPendingRender(engine.instance)
        // The handle is read only after the native call has taken the callback.
        val handle = callback.handle
        CallbackAwaiter.await(engine, engine.instance.getEngineId(), handle, 18, cont)
    }
}
