package engine.nativecalls

import app.imaging.CallbackAwaiter
import app.scene.assets.EngineInstance
import app.engine.EngineContext
import app.engine.CallbackDispatcher as NativeResultHandler
import ly.img.engine.internal.api.BaseApi.NativeCallbackImpl
import ly.img.engine.internal.api.block.BlockNativeApi

/**
 * Suspends until the native exitGroup callback for this block completes; readInt is passed through
 * unchanged.
 */
suspend fun exitGroupCall(engine: EngineContext, block: BlockRef, readInt: Int) {
    return kotlinx.coroutines.suspendCancellableCoroutine { continuation ->
        engine.checkAvailable()
        val callback = NativeCallbackImpl<Unit, Unit>(continuation, dispatcher = NativeResultHandler)
        (engine.blockApi as BlockNativeApi).exitGroup(block.instance.getEngineId(), readInt, callback)
        EngineInstance.postPendingRender(engine.instance)
        // Uses awaitExit, not awaitUnit, although the result type is also Unit.
        CallbackAwaiter.await(engine, engine.instance.getEngineId(), callback.handle, 22, continuation)
    }
}
