/*
 * Reads the child IDs of a block from the native block API and returns them as the coroutine's
 * result. It uses the same prepare, call, post-render and await order as the other calls here.
 */
package engine.nativecalls

import app.imaging.CallbackAwaiter
import app.engine.context.CallbackDispatcher
import app.engine.context.EngineContext
import app.scene.assets.EngineInstance
import ly.img.engine.internal.api.BaseApi.NativeCallbackImpl
import ly.img.engine.internal.api.block.BlockNativeApi
import kotlinx.coroutines.suspendCancellableCoroutine

internal suspend fun getChildren(context: EngineContext, blockRef: BlockRef, blockId: Int): List<Int> =
    suspendCancellableCoroutine { continuation ->
        context.prepare()
        val instance = NativeCallbackImpl<List<Int>, Unit>(continuation, dispatcher = CallbackDispatcher)
        (context.api as BlockNativeApi).getChildren(blockRef.engine.engineId, blockId, instance)
        val engine = context.engine
        EngineInstance.postPendingRender(engine)
        // The handle is read only after the native call has been issued with this callback.
        CallbackAwaiter.awaitQuery(context, engine.instanceId, instance.handle, 2, continuation)
    }
