package engine.nativecalls

import app.scene.assets.EngineInstance
import app.imaging.CallbackAwaiter
import app.sdk.helpers.SdkUtils
import app.engine.CallbackDispatcher as CallbackHandlers
import app.engine.EngineContext
import kotlinx.coroutines.suspendCancellableCoroutine
import ly.img.engine.Typeface
import ly.img.engine.internal.api.BaseApi
import ly.img.engine.internal.api.block.BlockNativeApi

suspend fun EngineContext.setTypeface(
    block: BlockRef,
    blockId: Int,
    minSize: Int,
    maxSize: Int,
    typeface: Typeface?,
) {
    // Checked before suspending, so a failure here reaches the caller as an ordinary exception
    // instead of going through the continuation.
    checkAvailable()
    suspendCancellableCoroutine<Unit> { continuation ->
        val callback = BaseApi.NativeCallbackImpl<Unit, Unit>(continuation, dispatcher = CallbackHandlers.DEFAULT)
        val api = nativeApi as BlockNativeApi
        // Resolve `minSize`..`maxSize` against the block's text to get the range passed to the engine.
        val textRange = SdkUtils.findGraphemeRange(
            sequence = block.getStringProperty(blockId, "text/text"),
            start = minSize,
            end = maxSize,
        )
        // Range start and end go to the engine as separate arguments; the callback built around
        // this continuation carries the engine's reply back.
        blockApi.setTypeface(block.instance.getEngineId(), blockId, typeface, textRange.first, textRange.second, callback)
        EngineInstance.postPendingRender(instance)

        CallbackAwaiter.await(this, instance.getEngineId(), callback.handle, 7, continuation)
    }
}
