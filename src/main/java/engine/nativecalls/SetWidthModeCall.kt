package engine.nativecalls

import app.imaging.CallbackAwaiter
import app.scene.assets.EngineInstance
import app.scene.assets.OffsetMode
import app.engine.EngineContext
import app.engine.CallbackDispatcher as NativeResultHandler
import kotlinx.coroutines.suspendCancellableCoroutine
import ly.img.engine.internal.api.BaseApi.NativeCallbackImpl
import ly.img.engine.internal.api.block.BlockNativeApi

/**
 * offsetMode is sent as its ordinal, so reordering OffsetMode's constants changes the value native
 * setWidthMode receives; widthType goes through unchanged.
 */
internal suspend fun setWidthModeCall(
    engine: EngineContext,
    block: BlockRef,
    widthType: Int,
    offsetMode: OffsetMode
) {
    suspendCancellableCoroutine<Unit> { continuation ->
        engine.checkAvailable()
        val callback = NativeCallbackImpl<Unit, Unit>(continuation, dispatcher = NativeResultHandler)
        (engine.blockApi as BlockNativeApi).setWidthMode(block.instance.getEngineId(),
            widthType,
            offsetMode.ordinal,
            callback)
        // Render is queued before suspending on the callback handle.
        EngineInstance.postPendingRender(engine.instance)
        CallbackAwaiter.await(engine, engine.instance.getEngineId(), callback.handle, 11, continuation)
    }
}
