/*
 * Asks the native engine whether a block supports strokes for the given integer type, suspending
 * until the registered callback yields a Boolean through the awaiter.
 */
package engine.nativecalls

import app.imaging.CallbackAwaiter
import kotlinx.coroutines.suspendCancellableCoroutine
import ly.img.engine.internal.api.BaseApi
import ly.img.engine.internal.api.block.BlockNativeApi
import engine.core.CallbackDispatcher
import engine.core.EngineContext

internal suspend fun supportsStroke(
    engine: EngineContext,
    block: BlockRef,
    type: Int,
): Boolean {
    return suspendCancellableCoroutine { cont ->
        engine.checkReady()
        val callback =
            BaseApi.NativeCallbackImpl<Boolean, Unit>(
                continuation = cont,
                handler = CallbackDispatcher.handler,
            )

        (engine.nativeApi as BlockNativeApi).supportsStroke(block.owner.engineId, type, callback)

        // Posted after the native request is issued and before the coroutine waits on the handle.
        engine.instance.postPendingRender()
        val handle = callback.getHandle()
        CallbackAwaiter.awaitBoolean(engine, engine.instance.engineId, handle, 19, cont)
    }
}
