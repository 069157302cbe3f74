/*
 * Inserts a child block under a parent at a given index through the native block API. The caller
 * stays suspended until its continuation is resumed. The steps run in a fixed order: prepare the
 * context, make the native call, post a pending render, then wait on the callback handle.
 */
package engine.nativecalls

import app.imaging.CallbackAwaiter
import app.engine.context.CallbackDispatcher
import app.engine.context.EngineContext
import app.scene.assets.EngineInstance
import ly.img.engine.internal.api.BaseApi.NativeCallbackImpl
import ly.img.engine.internal.api.block.BlockNativeApi
import kotlinx.coroutines.suspendCancellableCoroutine

internal suspend fun insertChild(context: EngineContext, blockRef: BlockRef, blockId: Int, childId: Int, index: Int) {
    suspendCancellableCoroutine { continuation ->
        context.prepare()
        val instance = NativeCallbackImpl<Unit, Unit>(continuation, dispatcher = CallbackDispatcher)
        (context.api as BlockNativeApi).insertChild(
            blockRef.engine.engineId,
            blockId,
            childId,
            index,
            instance
        )
        val engine = context.engine
        EngineInstance.postPendingRender(engine)
        CallbackAwaiter.awaitBlockCall(context, engine.instanceId, instance.handle, 25, continuation)
    }
}
