/*
 * Writes an Int value to a named block property through the native block API. It suspends until
 * the awaited callback resumes the caller, and it returns Unit.
 */
package engine.nativecalls

import app.imaging.CallbackAwaiter
import app.engine.context.CallbackDispatcher
import app.engine.context.EngineContext
import app.scene.assets.EngineInstance
import ly.img.engine.internal.api.BaseApi.NativeCallbackImpl
import ly.img.engine.internal.api.block.BlockNativeApi
import kotlinx.coroutines.suspendCancellableCoroutine

internal suspend fun setInt(context: EngineContext, blockRef: BlockRef, blockId: Int, property: String, value: Int) {
    suspendCancellableCoroutine { continuation ->
        context.prepare()
        // The callback is typed for a Unit result, so only completion comes back, with no data.
        val instance = NativeCallbackImpl<Unit, Unit>(continuation, dispatcher = CallbackDispatcher)
        (context.api as BlockNativeApi).setInt(blockRef.engine.engineId, blockId, property, value, instance)
        val engine = context.engine
        EngineInstance.postPendingRender(engine)
        CallbackAwaiter.awaitSetter(context, engine.instanceId, instance.handle, 8, continuation)
    }
}
