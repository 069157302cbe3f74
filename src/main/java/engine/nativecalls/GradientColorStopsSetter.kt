/*
 * Writes a list of gradient color stops to a named block property through the native block API. It
 * then suspends until the continuation handed to the callback and the awaiter is resumed.
 */
package engine.nativecalls

import app.imaging.CallbackAwaiter
import app.engine.context.CallbackDispatcher
import app.engine.context.EngineContext
import app.scene.assets.EngineInstance
import ly.img.engine.internal.api.BaseApi.NativeCallbackImpl
import ly.img.engine.internal.api.block.BlockNativeApi
import kotlinx.coroutines.suspendCancellableCoroutine

internal suspend fun setGradientColorStops(
    context: EngineContext,
    blockRef: BlockRef,
    blockId: Int,
    property: String,
    colorStops: List<Any?>,
) {
    suspendCancellableCoroutine { continuation ->
        context.prepare()
        val instance = NativeCallbackImpl<Unit, Unit>(continuation, dispatcher = CallbackDispatcher)
        (context.api as BlockNativeApi).setGradientColorStops(
            blockRef.engine.engineId,
            blockId,
            property,
            colorStops,
            instance
        )
        val engine = context.engine
        EngineInstance.postPendingRender(engine)
        // Setters in this package wait through awaitSetter, and each passes its own numeric
        // argument alongside the handle.
        CallbackAwaiter.awaitSetter(context, engine.instanceId, instance.handle, 5, continuation)
    }
}
