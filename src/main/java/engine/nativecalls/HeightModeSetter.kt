/*
 * Sets how a block's height is interpreted by sending an OffsetMode to the native block API. It
 * then suspends until the awaited callback resumes the caller.
 */
package engine.nativecalls

import app.imaging.CallbackAwaiter
import app.engine.context.CallbackDispatcher
import app.engine.context.EngineContext
import app.scene.assets.EngineInstance
import app.scene.assets.OffsetMode
import ly.img.engine.internal.api.BaseApi.NativeCallbackImpl
import ly.img.engine.internal.api.block.BlockNativeApi
import kotlinx.coroutines.suspendCancellableCoroutine

internal suspend fun setHeightMode(
    context: EngineContext,
    blockRef: BlockRef,
    blockId: Int,
    heightMode: OffsetMode,
) {
    suspendCancellableCoroutine { continuation ->
        context.prepare()
        // The mode is sent as its enum ordinal, so the native side receives its declaration
        // position. The first OffsetMode constant goes as 0 and the second as 1, so reordering the
        // constants changes what is sent.
        val instance = NativeCallbackImpl<Unit, Unit>(continuation, dispatcher = CallbackDispatcher)
        (context.api as BlockNativeApi).setHeightMode(
            blockRef.engine.engineId,
            blockId,
            heightMode.ordinal,
            instance
        )
        val engine = context.engine
        EngineInstance.postPendingRender(engine)
        CallbackAwaiter.awaitSetter(context, engine.instanceId, instance.handle, 7, continuation)
    }
}
