package engine.nativecalls

import app.scene.assets.EngineInstance
import app.imaging.CallbackAwaiter
import app.engine.CallbackDispatcher
import kotlinx.coroutines.suspendCancellableCoroutine
import ly.img.engine.internal.api.BaseApi.NativeCallbackImpl
import ly.img.engine.internal.api.block.BlockNativeApi

/**
 * Suspends until the engine acknowledges enabling or disabling the block's stroke.
 */
internal suspend fun EngineBlockApi.setStrokeEnabledCoroutine(block: Int, enabled: Boolean): Unit {
    return suspendCancellableCoroutine { cont ->
        checkAvailable()
        // The callback resumes on the main dispatcher.
        val callback = NativeCallbackImpl<Unit, Unit>(
            continuation = cont,
            dispatcher = CallbackDispatcher.Main,
        )
        (nativeApi as BlockNativeApi).setStrokeEnabled(engine.getEngineId(), block, enabled, callback)
        EngineInstance.postPendingRender(engine)
        // Awaited like the other stroke setters, but under method 28.
        CallbackAwaiter.await(
            this,
            engine.getEngineId(),
            callback.handle,
            28,
            cont,
        )
    }
}
