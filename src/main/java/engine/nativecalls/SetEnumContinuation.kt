/*
 * Sets a string enum property on a block through the native engine and suspends until the callback
 * for that request completes via the awaiter's enum-specific wait.
 */
package engine.nativecalls

import app.imaging.CallbackAwaiter
import kotlinx.coroutines.suspendCancellableCoroutine
import ly.img.engine.internal.api.BaseApi
import ly.img.engine.internal.api.block.BlockNativeApi
import engine.core.CallbackDispatcher
import engine.core.EngineContext

internal suspend fun setEnum(
    engine: EngineContext,
    block: BlockRef,
    blockId: Int,
    property: String,
    value: String,
): Unit {
    return suspendCancellableCoroutine { cont ->
        engine.checkReady()
        val callback =
            BaseApi.NativeCallbackImpl<Unit, Unit>(
                continuation = cont,
                handler = CallbackDispatcher.handler,
            )

        (engine.nativeApi as BlockNativeApi).setEnum(block.owner.engineId, blockId, property, value, callback)

        engine.instance.postPendingRender()
        CallbackAwaiter.awaitEnumResult(engine, engine.instance.engineId, callback.getHandle(), 29, cont)
    }
}
