/*
 * Queries a block's content fill mode as a raw Int from the native block API. It returns that
 * value once the awaited callback resumes the suspended caller.
 */
package engine.nativecalls

import app.imaging.CallbackAwaiter
import app.engine.context.CallbackDispatcher
import app.engine.context.EngineContext
import app.scene.assets.EngineInstance
import ly.img.engine.internal.api.BaseApi.NativeCallbackImpl
import ly.img.engine.internal.api.block.BlockNativeApi
import kotlinx.coroutines.suspendCancellableCoroutine

internal suspend fun getContentFillMode(context: EngineContext, blockRef: BlockRef, blockId: Int): Int =
    suspendCancellableCoroutine { continuation ->
        context.prepare()
        val instance = NativeCallbackImpl<Int, Unit>(continuation, dispatcher = CallbackDispatcher)
        (context.api as BlockNativeApi).getContentFillMode(blockRef.engine.engineId, blockId, instance)
        val engine = context.engine
        EngineInstance.postPendingRender(engine)
        // The coroutine is cancellable, but no cancellation handler is registered here, so nothing
        // in this function withdraws a native request that was already issued.
        CallbackAwaiter.awaitQuery(context, engine.instanceId, instance.handle, 4, continuation)
    }
