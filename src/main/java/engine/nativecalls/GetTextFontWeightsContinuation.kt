/*
 * Reads font weights for part of a text block and suspends the caller until the native result
 * arrives. Before the native call, it maps the requested range with SdkUtils.findGraphemeRange
 * against the block's current "text/text" string. The text is therefore read first, and the native
 * call sees only the mapped bounds.
 */
package engine.nativecalls

import app.engine.CallbackDispatcher
import app.engine.EngineContext
import app.imaging.CallbackAwaiter
import app.sdk.helpers.SdkUtils
import kotlinx.coroutines.suspendCancellableCoroutine
import ly.img.engine.internal.api.BaseApi
import ly.img.engine.internal.api.block.BlockNativeApi

/** Coroutine-friendly wrapper around [BlockNativeApi.getTextFontWeights]. */
object GetTextFontWeightsContinuation {
    suspend operator fun invoke(engine: EngineContext, blockRef: BlockRef, blockId: Int, rangeStart: Int, rangeEnd: Int): List<Int> {
        return suspendCancellableCoroutine { continuation ->
            engine.ensureReady()
            val callback = BaseApi.NativeCallbackImpl<List<Int>, Unit>(continuation, handler = CallbackDispatcher.handler)
            val blockApi = engine.blockApi
            // Maps the requested range of the block's text onto the range passed to the native call.
            val (nativeFrom, nativeTo) = SdkUtils.findGraphemeRange(
                blockRef.getStringProperty(blockId, "text/text"), rangeStart, rangeEnd)
            // Here nativeFrom and nativeTo stand in for rangeStart and rangeEnd; the caller's
            // original range values are not passed on.
            blockApi.getTextFontWeights(blockRef.instance.engineId, blockId, nativeFrom, nativeTo, callback)
            val engineInstance = engine.instance
            engineInstance.postPendingRender()
            val pendingCallHandle = callback.handle
            CallbackAwaiter.awaitDouble(engine, engineInstance.engineId, pendingCallHandle, 12, continuation)
        }
    }
}
