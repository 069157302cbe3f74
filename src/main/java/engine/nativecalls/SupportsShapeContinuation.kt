/*
 * Asks the native engine whether a block supports shapes, given an integer argument, and suspends
 * until a callback bound to the coroutine delivers a Boolean through the awaiter.
 */
package engine.nativecalls

import app.imaging.CallbackAwaiter
import kotlinx.coroutines.suspendCancellableCoroutine
import ly.img.engine.internal.api.BaseApi
import ly.img.engine.internal.api.block.BlockNativeApi
import engine.core.CallbackDispatcher
import engine.core.EngineContext

internal suspend fun supportsShape(
    engine: EngineContext,
    block: BlockRef,
    property: Int,
): Boolean {
    return suspendCancellableCoroutine { cont ->
        engine.checkReady()
        val callback =
            BaseApi.NativeCallbackImpl<Boolean, Unit>(
                continuation = cont,
                handler = CallbackDispatcher.handler,
            )

        (engine.nativeApi as BlockNativeApi).supportsShape(block.owner.engineId, property, callback)

        engine.instance.postPendingRender()
        // Read after the callback has already been passed to the native call.
        val handle = callback.getHandle()
        CallbackAwaiter.awaitBoolean(engine, engine.instance.engineId, handle, 18, cont)
    }
}
