/*
 * Asks the native block API whether a block supports trimming and returns the Boolean that resumes
 * the suspended coroutine. It follows the same prepare, call, post-render and await order as the
 * sibling calls.
 */
package engine.nativecalls

import app.imaging.CallbackAwaiter
import app.engine.context.CallbackDispatcher
import app.engine.context.EngineContext
import app.scene.assets.EngineInstance
import ly.img.engine.internal.api.BaseApi.NativeCallbackImpl
import ly.img.engine.internal.api.block.BlockNativeApi
import kotlinx.coroutines.suspendCancellableCoroutine

internal suspend fun checkTrimSupport(context: EngineContext, blockRef: BlockRef, blockId: Int): Boolean =
    suspendCancellableCoroutine { continuation ->
        context.prepare()
        // An exception from the cast or from the native call leaves the suspending block before
        // the await is registered.
        val instance = NativeCallbackImpl<Boolean, Unit>(continuation, dispatcher = CallbackDispatcher)
        (context.api as BlockNativeApi).supportsTrim(blockRef.engine.engineId, blockId, instance)
        val engine = context.engine
        EngineInstance.postPendingRender(engine)
        CallbackAwaiter.awaitBlockCall(context, engine.instanceId, instance.handle, 24, continuation)
    }
