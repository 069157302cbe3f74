/*
 * Toggles italic on a range of a block's text through the native toggleItalicFont call, and
 * suspends until it is done. After the thread check, the block's "text/text" string is read, and
 * anchor and focus are replaced by the range that SdkUtils.findGraphemeRange returns. The call is
 * then sent with a bound NativeCallbackImpl, a pending render is posted, and the caller waits
 * through CallbackAwaiter.awaitUpdate.
 */
package engine.nativecalls

import app.imaging.CallbackAwaiter
import id.s
import app.text.input.TextInputView
import app.sdk.helpers.SdkUtils
import engine.api.BlockApiContext
import engine.api.DefaultCallbackHandler
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import ly.img.engine.internal.api.BaseApi.NativeCallbackImpl
import ly.img.engine.internal.api.block.BlockNativeApi

suspend fun toggleItalicCoroutine(
    context: BlockApiContext,
    blockRef: BlockRef,
    blockId: Int,
    anchor: Int,
    focus: Int,
) {
    return suspendCoroutineUninterceptedOrReturn { outerContinuation ->
        val continuation = id.m_2(1, v0.m0_2.S(outerContinuation))
        continuation.s()
        context.checkThread()
        val callback = NativeCallbackImpl<Unit, Unit>(
            continuation,
            handler = DefaultCallbackHandler
        )
        val engine = context.engine

        // The native call receives expandedAnchor and expandedFocus rather than the raw anchor and
        // focus, so the range passed to toggleItalicFont is always the one computed against the
        // block's current text.
        val (expandedAnchor, expandedFocus) = SdkUtils.findGraphemeRange(
            blockRef.getStringProperty(blockId, "text/text"),
            anchor,
            focus
        )

        (context.blockApi as BlockNativeApi).toggleItalicFont(
            blockRef.engine.getEngineId(),
            blockId,
            expandedAnchor,
            expandedFocus,
            callback
        )

        engine.postPendingRender()

        return@suspendCoroutineUninterceptedOrReturn CallbackAwaiter.awaitUpdate(
            context,
            engine.getEngineId(),
            callback.handle,
            21,
            continuation
        )
    }
}
