/*
 * Fetches a block's typeface as a suspending call: a callback bound to the coroutine is
 * registered, the request is sent, a render is posted and the handle is awaited.
 */
package engine.nativecalls

import app.imaging.CallbackAwaiter
import kotlinx.coroutines.suspendCancellableCoroutine
import ly.img.engine.Typeface
import ly.img.engine.internal.api.BaseApi
import ly.img.engine.internal.api.block.BlockNativeApi
import engine.core.CallbackDispatcher
import engine.core.EngineContext

internal suspend fun getTypeface(
    engine: EngineContext,
    block: BlockRef,
    blockId: Int,
): Typeface? {
    return suspendCancellableCoroutine { cont ->
        engine.checkReady()
        val callback =
            BaseApi.NativeCallbackImpl<Typeface, Unit>(
                continuation = cont,
                handler = CallbackDispatcher.handler,
            )

        (engine.nativeApi as BlockNativeApi).getTypeface(block.owner.engineId, blockId, callback)

        engine.instance.postPendingRender()
        // The awaited result is returned directly, so a null reply reaches the caller as null.
        CallbackAwaiter.awaitResult(engine, engine.instance.engineId, callback.getHandle(), 16, cont)
    }
}
