package engine.nativecalls

import app.imaging.CallbackAwaiter
import app.scene.assets.EngineInstance
import app.engine.EngineContext
import app.engine.CallbackDispatcher as NativeResultHandler
import ly.img.engine.internal.api.BaseApi.NativeCallbackImpl
import ly.img.engine.internal.api.block.BlockNativeApi

/**
 * Passes readInt and readInt2 unchanged to native setBlur and waits for its callback.
 */
suspend fun setBlurCall(engine: EngineContext, block: BlockRef, readInt: Int, readInt2: Int) {
    return kotlinx.coroutines.suspendCancellableCoroutine { continuation ->
        engine.checkAvailable()
        val callback = NativeCallbackImpl<Unit, Unit>(continuation, dispatcher = NativeResultHandler)
        (engine.blockApi as BlockNativeApi).setBlur(block.instance.getEngineId(), readInt, readInt2, callback)
        // Render is queued right after the native call, before suspending on its handle.
        EngineInstance.postPendingRender(engine.instance)
        CallbackAwaiter.await(engine, engine.instance.getEngineId(), callback.handle, 21, continuation)
    }
}
