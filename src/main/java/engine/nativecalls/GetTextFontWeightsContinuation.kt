package engine.nativecalls

import app.scene.assets.EngineInstance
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
            engine.checkAvailable()
            // Results resume this continuation through CallbackDispatcher.handler.
            val callback = BaseApi.NativeCallbackImpl<List<Int>, Unit>(continuation, dispatcher = CallbackDispatcher.handler)
            val blockApi = engine.blockApi
            // Maps the requested range of the block's text onto the range passed to the native call.
            val (nativeFrom, nativeTo) = SdkUtils.findGraphemeRange(
                blockRef.getStringProperty(blockId, "text/text"), rangeStart, rangeEnd)
            // The native call receives the converted range, not rangeStart and rangeEnd as given.
            blockApi.getTextFontWeights(blockRef.instance.getEngineId(), blockId, nativeFrom, nativeTo, callback)
            val engineInstance = engine.instance
            EngineInstance.postPendingRender(engineInstance)
            val pendingCallHandle = callback.handle
            CallbackAwaiter.await(engine, engineInstance.getEngineId(), pendingCallHandle, 12, continuation)
        }
    }
}
