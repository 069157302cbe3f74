package engine.nativecalls

import app.imaging.CallbackAwaiter
import app.engine.CallbackDispatcher
import app.engine.EngineContext
import app.scene.assets.EngineInstance
import ly.img.engine.internal.api.BaseApi.NativeCallbackImpl
import ly.img.engine.internal.api.block.BlockNativeApi
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Writes value to the named property. Nothing here checks that the property exists or accepts an
 * int. Suspends until the setter callback resumes it.
 */
internal suspend fun setInt(context: EngineContext, blockRef: BlockRef, blockId: Int, property: String, value: Int) {
    suspendCancellableCoroutine<Unit> { continuation ->
        context.checkAvailable()
        val instance = NativeCallbackImpl<Unit, Unit>(continuation, dispatcher = CallbackDispatcher)
        (context.blockApi as BlockNativeApi).setInt(blockRef.engine.getEngineId(), blockId, property, value, instance)
        val engine = context.engine
        EngineInstance.postPendingRender(engine)
        CallbackAwaiter.await(context, engine.getEngineId(), instance.handle, 8, continuation)
    }
}
