package engine.nativecalls

import app.scene.assets.EngineInstance
import app.imaging.CallbackAwaiter
import app.sdk.helpers.SdkUtils
import app.engine.EngineContext as BlockApiContext
import app.engine.CallbackDispatcher as DefaultCallbackHandler
import kotlinx.coroutines.suspendCancellableCoroutine
import ly.img.engine.internal.api.BaseApi.NativeCallbackImpl
import ly.img.engine.internal.api.block.BlockNativeApi

/**
 * Suspends until the engine has toggled italic on the given text range.
 */
suspend fun toggleItalicCoroutine(
    context: BlockApiContext,
    blockRef: BlockRef,
    blockId: Int,
    anchor: Int,
    focus: Int,
) {
    return suspendCancellableCoroutine { continuation ->
        context.checkAvailable()
        val callback = NativeCallbackImpl<Unit, Unit>(
            continuation,
            dispatcher = DefaultCallbackHandler
        )
        val engine = context.engine

        // The engine receives the range that findGraphemeRange derives from the block's current
        // "text/text" value, never the raw anchor and focus. The text is read synchronously before
        // the native call.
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

        EngineInstance.postPendingRender(engine)

        // A suspended continuation is resumed once, through
        // callback.
        CallbackAwaiter.await(
            context,
            engine.getEngineId(),
            callback.handle,
            21,
            continuation
        )
    }
}
