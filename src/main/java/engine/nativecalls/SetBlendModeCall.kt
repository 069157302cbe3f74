package engine.nativecalls

import app.imaging.CallbackAwaiter
import app.scene.assets.BlendMode2
import app.scene.assets.EngineInstance
import app.engine.EngineContext
import app.engine.CallbackDispatcher as NativeResultHandler
import kotlinx.coroutines.suspendCancellableCoroutine
import ly.img.engine.internal.api.BaseApi.NativeCallbackImpl
import ly.img.engine.internal.api.block.BlockNativeApi

internal suspend fun setBlendModeCall(
    engine: EngineContext,
    block: BlockRef,
    blendMode: Int,
    blendModeHolder: BlendMode2
) {
    // Stays suspended until the native callback bound to this continuation resolves through
    // NativeResultHandler.
    suspendCancellableCoroutine<Unit> { continuation ->
        engine.checkAvailable()
        val callback = NativeCallbackImpl<Unit, Unit>(continuation, dispatcher = NativeResultHandler)
        (engine.blockApi as BlockNativeApi).setBlendMode(block.instance.getEngineId(),
            blendMode,
            blendModeHolder.code,
            callback)
        // Render is queued only after the setter call is issued, before awaiting its handle.
        EngineInstance.postPendingRender(engine.instance)
        CallbackAwaiter.await(engine, engine.instance.getEngineId(), callback.handle, 20, continuation)
    }
}
