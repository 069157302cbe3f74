package engine.nativecalls

import app.imaging.CallbackAwaiter
import app.engine.CallbackDispatcher
import app.engine.EngineContext
import app.scene.assets.EngineInstance
import ly.img.engine.internal.api.BaseApi.NativeCallbackImpl
import ly.img.engine.internal.api.block.BlockNativeApi
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Sends supportsTrim and suspends on the block-call awaiter. The returned Boolean is whatever
 * value that callback resumes with.
 */
internal suspend fun checkTrimSupport(context: EngineContext, blockRef: BlockRef, blockId: Int): Boolean =
    suspendCancellableCoroutine { continuation ->
        context.checkAvailable()
        val instance = NativeCallbackImpl<Boolean, Unit>(continuation, dispatcher = CallbackDispatcher)
        (context.blockApi as BlockNativeApi).supportsTrim(blockRef.engine.getEngineId(), blockId, instance)
        val engine = context.engine
        EngineInstance.postPendingRender(engine)
        CallbackAwaiter.await(context, engine.getEngineId(), instance.handle, 24, continuation)
    }
