package engine.nativecalls

import app.imaging.CallbackAwaiter
import engine.context.CallbackDispatcher
import engine.context.EngineContext
import app.scene.assets.EngineInstance
import app.scene.assets.StrokeAlignment
import kotlinx.coroutines.suspendCancellableCoroutine
import ly.img.engine.internal.api.BaseApi.NativeCallbackImpl
import ly.img.engine.internal.api.block.BlockNativeApi

/**
 * Sets the stroke alignment of one block through a native call and suspends until the awaiter
 * completes the coroutine. A Unit callback bound to the continuation is created before the request
 * because the request takes it as an argument, and a render is posted before awaitCompletion.
 */
internal suspend fun setStrokePositionCall(
    engine: EngineContext,
    block: BlockRef,
    blockId: Int,
    position: StrokeAlignment,
): Any? {
    return suspendCancellableCoroutine { cont ->
        engine.ensureReady()
        // The alignment is sent as its ordinal, so the first StrokeAlignment constant is sent as 0
        // and reordering the enum changes what the engine receives.
        val callback = NativeCallbackImpl<Unit, Unit>(cont, dispatcher = CallbackDispatcher)
        (engine.api as BlockNativeApi).setStrokePosition(
            block.engineInstance.engineId,
            blockId,
            position.ordinal,
            callback,
        )
        val metadata = engine.instance
        EngineInstance.postPendingRender(metadata)
        CallbackAwaiter.awaitCompletion(engine, metadata.engineId, callback.handle, 29, cont)
    }
}
