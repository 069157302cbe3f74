package engine.nativecalls

import app.scene.assets.EngineInstance
import app.imaging.CallbackAwaiter
import app.engine.CallbackDispatcher
import kotlinx.coroutines.suspendCancellableCoroutine
import ly.img.engine.internal.api.BaseApi.NativeCallbackImpl
import ly.img.engine.internal.api.block.BlockNativeApi

/**
 * Checks visibility at the engine's current playback time, so playback must be positioned before
 * calling.
 */
internal suspend fun EngineBlockApi.isVisibleAtTimeCoroutine(block: Int): Boolean {
    return suspendCancellableCoroutine { cont ->
        checkAvailable()
        val callback = NativeCallbackImpl<Boolean, Unit>(
            continuation = cont,
            dispatcher = CallbackDispatcher.Main,
        )
        (nativeApi as BlockNativeApi).isVisibleAtCurrentPlaybackTime(engine.getEngineId(), block, callback)
        EngineInstance.postPendingRender(engine)
        // The Boolean result arrives on the main dispatcher, matching the callback's first type
        // argument.
        CallbackAwaiter.await(
            this,
            engine.getEngineId(),
            callback.handle,
            12,
            cont,
        )
    }
}
