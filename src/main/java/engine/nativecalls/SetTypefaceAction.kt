/*
 * Applies a typeface to part of a text block. It reads the block's text and turns the requested
 * bounds into a range via SdkUtils.findGraphemeRange. It then issues the native call and suspends
 * until the engine's callback completes.
 */
package engine.nativecalls

import app.imaging.CallbackAwaiter
import app.sdk.helpers.SdkUtils
import app.text.input.TextInputView
import engine.core.CallbackHandlers
import engine.core.EngineContext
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
    ensureReady()
    suspendCancellableCoroutine<Unit> { continuation ->
        val callback = BaseApi.NativeCallbackImpl<Unit, Unit>(continuation, handler = CallbackHandlers.DEFAULT)
        val api = nativeApi as BlockNativeApi
        // Resolve `minSize`..`maxSize` against the block's text to get the range passed to the engine.
        val textRange = SdkUtils.findGraphemeRange(
            text = block.getStringProperty(blockId, "text/text"),
            minIndex = minSize,
            maxIndex = maxSize,
        )
        // The range is computed from the text as read at call time, and only its first and second
        // values reach the engine; typeface may be null and is forwarded as is.
        api.setTypeface(block.instance.engineId, blockId, typeface, textRange.first, textRange.second, callback)
        instance.postPendingRender()

        CallbackAwaiter.awaitPropertyResult(this, instance.engineId, callback.getHandle(), 7, continuation)
    }
}
