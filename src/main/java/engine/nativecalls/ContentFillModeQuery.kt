package engine.nativecalls

import app.imaging.CallbackAwaiter
import app.engine.CallbackDispatcher
import app.engine.EngineContext
import app.scene.assets.EngineInstance
import ly.img.engine.internal.api.BaseApi.NativeCallbackImpl
import ly.img.engine.internal.api.block.BlockNativeApi
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Returns the mode as a raw Int from the engine, without mapping it to an enum here. Suspends
 * until the query callback resumes it.
 */
internal suspend fun getContentFillMode(context: EngineContext, blockRef: BlockRef, blockId: Int): Int =
    suspendCancellableCoroutine { continuation ->
        context.checkAvailable()
        val instance = NativeCallbackImpl<Int, Unit>(continuation, dispatcher = CallbackDispatcher)
        (context.blockApi as BlockNativeApi).getContentFillMode(blockRef.engine.getEngineId(), blockId, instance)
        val engine = context.engine
        EngineInstance.postPendingRender(engine)
        CallbackAwaiter.await(context, engine.getEngineId(), instance.handle, 4, continuation)
    }
