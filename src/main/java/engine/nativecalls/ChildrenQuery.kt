package engine.nativecalls

import app.imaging.CallbackAwaiter
import app.engine.CallbackDispatcher
import app.engine.EngineContext
import app.scene.assets.EngineInstance
import ly.img.engine.internal.api.BaseApi.NativeCallbackImpl
import ly.img.engine.internal.api.block.BlockNativeApi
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Suspends until the query callback resumes it with the child ids. This function applies no
 * sorting or filtering to the list.
 */
internal suspend fun getChildren(context: EngineContext, blockRef: BlockRef, blockId: Int): List<Int> =
    suspendCancellableCoroutine { continuation ->
        context.checkAvailable()
        val instance = NativeCallbackImpl<List<Int>, Unit>(continuation, dispatcher = CallbackDispatcher)
        (context.blockApi as BlockNativeApi).getChildren(blockRef.engine.getEngineId(), blockId, instance)
        val engine = context.engine
        EngineInstance.postPendingRender(engine)
        CallbackAwaiter.await(context, engine.getEngineId(), instance.handle, 2, continuation)
    }
