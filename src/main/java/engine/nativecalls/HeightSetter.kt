/*
 * Sets a block's height, together with an auto flag, through the native block API. It suspends
 * until the continuation handed to the callback and the awaiter is resumed.
 */
package engine.nativecalls

import app.imaging.CallbackAwaiter
import app.engine.context.CallbackDispatcher
import app.engine.context.EngineContext
import app.scene.assets.EngineInstance
import ly.img.engine.internal.api.BaseApi.NativeCallbackImpl
import ly.img.engine.internal.api.block.BlockNativeApi
import kotlinx.coroutines.suspendCancellableCoroutine

internal suspend fun setHeight(context: EngineContext, blockRef: BlockRef, blockId: Int, height: Float, isAuto: Boolean) {
    suspendCancellableCoroutine { continuation ->
        context.prepare()
        val instance = NativeCallbackImpl<Unit, Unit>(continuation, dispatcher = CallbackDispatcher)
        (context.api as BlockNativeApi).setHeight(
            blockRef.engine.engineId,
            blockId,
            height,
            isAuto,
            instance
        )
        val engine = context.engine
        // The pending render is posted after the native setter call, so in this sequence it comes
        // after the height change is requested.
        EngineInstance.postPendingRender(engine)
        CallbackAwaiter.awaitSetter(context, engine.instanceId, instance.handle, 6, continuation)
    }
}
