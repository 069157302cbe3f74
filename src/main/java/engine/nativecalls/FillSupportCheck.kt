/*
 * Asks the native block API whether a block supports a fill and returns that Boolean when the
 * suspended coroutine is resumed. Like the shape and trim checks, it waits through awaitBlockCall
 * rather than awaitQuery, after the same prepare, call and post-render steps.
 */
package engine.nativecalls

import app.imaging.CallbackAwaiter
import app.engine.context.CallbackDispatcher
import app.engine.context.EngineContext
import app.scene.assets.EngineInstance
import ly.img.engine.internal.api.BaseApi.NativeCallbackImpl
import ly.img.engine.internal.api.block.BlockNativeApi
import kotlinx.coroutines.suspendCancellableCoroutine

internal suspend fun checkFillSupport(context: EngineContext, blockRef: BlockRef, blockId: Int): Boolean =
    suspendCancellableCoroutine { continuation ->
        context.prepare()
        val instance = NativeCallbackImpl<Boolean, Unit>(continuation, dispatcher = CallbackDispatcher)
        (context.api as BlockNativeApi).supportsFill(blockRef.engine.engineId, blockId, instance)
        val engine = context.engine
        EngineInstance.postPendingRender(engine)
        CallbackAwaiter.awaitBlockCall(context, engine.instanceId, instance.handle, 22, continuation)
    }
