package engine.nativecalls

import app.scene.assets.EngineInstance
import app.imaging.CallbackAwaiter
import kotlinx.coroutines.suspendCancellableCoroutine
import ly.img.engine.internal.api.BaseApi
import ly.img.engine.internal.api.block.BlockNativeApi
import app.engine.CallbackDispatcher
import app.engine.EngineContext

internal suspend fun getType(
    engine: EngineContext,
    block: BlockRef,
    blockId: Int,
): String? {
    // Declared nullable even though the callback is typed String, so callers must handle an absent
    // type.
    return suspendCancellableCoroutine { cont ->
        engine.checkAvailable()
        val callback =
            BaseApi.NativeCallbackImpl<String, Unit>(
                continuation = cont,
                dispatcher = CallbackDispatcher.handler,
            )

        (engine.nativeApi as BlockNativeApi).getType(block.engine.getEngineId(), blockId, callback)

        EngineInstance.postPendingRender(engine.instance)
        // The awaiter gets the current engineId and the handle read after the request.
        CallbackAwaiter.await(engine, engine.instance.getEngineId(), callback.handle, 15, cont)
    }
}
