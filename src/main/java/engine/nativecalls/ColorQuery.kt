/*
 * Fetches a named color property of a block from the native block API. It suspends until the
 * continuation passed to the callback and the awaiter yields a Color.
 */
package engine.nativecalls

import app.imaging.CallbackAwaiter
import app.engine.context.CallbackDispatcher
import app.engine.context.EngineContext
import app.scene.assets.EngineInstance
import ly.img.engine.Color
import ly.img.engine.internal.api.BaseApi.NativeCallbackImpl
import ly.img.engine.internal.api.block.BlockNativeApi
import kotlinx.coroutines.suspendCancellableCoroutine

internal suspend fun getColor(context: EngineContext, blockRef: BlockRef, blockId: Int, property: String): Color =
    suspendCancellableCoroutine { continuation ->
        context.prepare()
        // The cast on context.api below throws ClassCastException if the context holds a different
        // API type. By then, prepare() has already run.
        val instance = NativeCallbackImpl<Color, Unit>(continuation, dispatcher = CallbackDispatcher)
        (context.api as BlockNativeApi).getColor(
            blockRef.engine.engineId,
            blockId,
            property,
            instance
        )
        val engine = context.engine
        EngineInstance.postPendingRender(engine)
        CallbackAwaiter.awaitQuery(context, engine.instanceId, instance.handle, 3, continuation)
    }
