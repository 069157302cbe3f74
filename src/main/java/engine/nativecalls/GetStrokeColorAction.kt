/*
 * Reads a block's stroke colour from the engine and suspends until the native callback delivers a
 * Color, which becomes the return value.
 */
package engine.nativecalls

import app.imaging.CallbackAwaiter
import engine.core.CallbackHandlers
import engine.core.EngineContext
import kotlinx.coroutines.suspendCancellableCoroutine
import ly.img.engine.Color
import ly.img.engine.internal.api.BaseApi
import ly.img.engine.internal.api.block.BlockNativeApi

suspend fun EngineContext.getStrokeColor(block: BlockRef, blockId: Int): Color {
    ensureReady()
    return suspendCancellableCoroutine<Color> { continuation ->
        val callback = BaseApi.NativeCallbackImpl<Color, Unit>(continuation, handler = CallbackHandlers.DEFAULT)
        val api = nativeApi as BlockNativeApi
        api.getStrokeColor(block.instance.engineId, blockId, callback)
        // A render is posted even though this call only reads a value.
        instance.postPendingRender()

        // Uses the stroke awaiter, which the corner-geometry and position reads share.
        CallbackAwaiter.awaitStrokeResult(this, instance.engineId, callback.getHandle(), 4, continuation)
    }
}
