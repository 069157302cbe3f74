/*
 * Asks the native block API whether a block supports a shape and returns the Boolean that resumes
 * the suspended coroutine.
 */
package engine.nativecalls

import app.imaging.CallbackAwaiter
import app.engine.context.CallbackDispatcher
import app.engine.context.EngineContext
import app.scene.assets.EngineInstance
import ly.img.engine.internal.api.BaseApi.NativeCallbackImpl
import ly.img.engine.internal.api.block.BlockNativeApi
import kotlinx.coroutines.suspendCancellableCoroutine

internal suspend fun checkShapeSupport(context: EngineContext, blockRef: BlockRef, blockId: Int): Boolean =
    suspendCancellableCoroutine { continuation ->
        context.prepare()
        val instance = NativeCallbackImpl<Boolean, Unit>(continuation, dispatcher = CallbackDispatcher)
        (context.api as BlockNativeApi).supportsShape(blockRef.engine.engineId, blockId, instance)
        val engine = context.engine
        // The engine is read from the context after the native call. It is used both to post a
        // pending render and to supply the instance ID for the wait.
        EngineInstance.postPendingRender(engine)
        CallbackAwaiter.awaitBlockCall(context, engine.instanceId, instance.handle, 23, continuation)
    }
