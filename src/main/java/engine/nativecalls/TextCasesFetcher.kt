/*
 * Fetches a list of integer text-case values for part of a text block's content, and suspends the
 * caller until the native block API answers.
 */
package engine.nativecalls

import app.imaging.CallbackAwaiter
import app.scene.assets.EngineInstance
import app.sdk.helpers.SdkUtils
import kotlinx.coroutines.suspendCancellableCoroutine
import ly.img.engine.internal.api.BaseApi.NativeCallbackImpl
import ly.img.engine.internal.api.block.BlockNativeApi
import bridge.CallbackDispatcher
import bridge.EngineContext

class TextCasesFetcher(
    private val session: EngineContext,
    private val block: BlockRef,
    private val blockId: Int,
    private val rangeStart: Int,
    private val rangeEnd: Int,
) {
    suspend fun fetch(): List<Int> = suspendCancellableCoroutine { continuation ->
        session.prepare()
        val callback = NativeCallbackImpl<List<Int>, Unit>(continuation, dispatcher = CallbackDispatcher.DEFAULT)
        // The full text is read after prepare and before the native call, because the range lookup
        // on the next line needs it.
        val fullText = block.getStringProperty(blockId, "text/text")
        // rangeStart and rangeEnd are never sent directly; only the start and end returned by
        // SdkUtils.findGraphemeRange for this text reach getTextCases.
        val (start, end) = SdkUtils.findGraphemeRange(fullText, rangeStart, rangeEnd)
        (session.api as BlockNativeApi).getTextCases(
            block.engine.engineId, blockId,
            start, end, callback,
        )
        val engine = session.engine
        EngineInstance.postPendingRender(engine)
        // The wait begins after the request is issued and a pending render is posted, and it keys
        // on the engine id plus the callback's handle.
        CallbackAwaiter.awaitResult(session, engine.engineId, callback.handle, 9, continuation)
    }
}
