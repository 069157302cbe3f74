package engine.nativecalls

import app.scene.assets.EngineInstance
import app.imaging.CallbackAwaiter
import kotlinx.coroutines.suspendCancellableCoroutine
import ly.img.engine.internal.api.BaseApi
import ly.img.engine.internal.api.block.BlockNativeApi
import app.engine.CallbackDispatcher
import app.engine.EngineContext

internal suspend fun setEnum(
    engine: EngineContext,
    block: BlockRef,
    blockId: Int,
    property: String,
    value: String,
): Unit {
    // Both property and value are passed as strings; the native side resolves them for blockId.
    return suspendCancellableCoroutine { cont ->
        engine.checkAvailable()
        val callback =
            BaseApi.NativeCallbackImpl<Unit, Unit>(
                continuation = cont,
                dispatcher = CallbackDispatcher.handler,
            )

        (engine.nativeApi as BlockNativeApi).setEnum(block.engine.getEngineId(), blockId, property, value, callback)

        // The render request is posted after the native call and before the wait starts.
        EngineInstance.postPendingRender(engine.instance)
        CallbackAwaiter.await(engine, engine.instance.getEngineId(), callback.handle, 29, cont)
    }
}
