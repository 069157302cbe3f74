/*
 * Fetches the list of colors used in part of a text block's content, and suspends the coroutine
 * until the native block API returns them.
 */
package engine.nativecalls

import app.imaging.CallbackAwaiter
import app.scene.assets.EngineInstance
import app.sdk.helpers.SdkUtils
import kotlinx.coroutines.suspendCancellableCoroutine
import ly.img.engine.Color
import ly.img.engine.internal.api.BaseApi.NativeCallbackImpl
import ly.img.engine.internal.api.block.BlockNativeApi
import bridge.CallbackDispatcher
import bridge.EngineContext

class TextColorsFetcher(
    private val session: EngineContext,
    private val block: BlockRef,
    private val blockId: Int,
    private val rangeStart: Int,
    private val rangeEnd: Int,
) {
    suspend fun fetch(): List<Color> = suspendCancellableCoroutine { continuation ->
        session.prepare()
        val callback = NativeCallbackImpl<List<Color>, Unit>(continuation, dispatcher = CallbackDispatcher.DEFAULT)
        // The text is read from the "text/text" property before the native request, so the range
        // lookup works on the block's current content.
        val fullText = block.getStringProperty(blockId, "text/text")
        // The caller's rangeStart and rangeEnd are converted by SdkUtils.findGraphemeRange against
        // that text, and only the converted pair is passed to getTextColors.
        val (start, end) = SdkUtils.findGraphemeRange(fullText, rangeStart, rangeEnd)
        (session.api as BlockNativeApi).getTextColors(
            block.engine.engineId, blockId,
            start, end, callback,
        )
        val engine = session.engine
        EngineInstance.postPendingRender(engine)
        // Awaiting comes last, after the query is issued and a pending render is posted for the
        // same engine.
        CallbackAwaiter.awaitResult(session, engine.engineId, callback.handle, 10, continuation)
    }
}
