package engine.nativecalls

import app.imaging.CallbackAwaiter
import app.engine.CallbackDispatcher
import app.engine.EngineContext
import app.scene.assets.EngineInstance
import ly.img.engine.internal.api.BaseApi.NativeCallbackImpl
import ly.img.engine.internal.api.block.BlockNativeApi
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Follows the same steps as the fill check but sends supportsShape. Cancelling the caller ends
 * only the wait, not the request already sent.
 */
internal suspend fun checkShapeSupport(context: EngineContext, blockRef: BlockRef, blockId: Int): Boolean =
    suspendCancellableCoroutine { continuation ->
        context.checkAvailable()
        val instance = NativeCallbackImpl<Boolean, Unit>(continuation, dispatcher = CallbackDispatcher)
        (context.blockApi as BlockNativeApi).supportsShape(blockRef.engine.getEngineId(), blockId, instance)
        val engine = context.engine
        EngineInstance.postPendingRender(engine)
        CallbackAwaiter.await(context, engine.getEngineId(), instance.handle, 23, continuation)
    }
