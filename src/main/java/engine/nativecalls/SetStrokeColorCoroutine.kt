package engine.nativecalls

import app.scene.assets.EngineInstance
import app.imaging.CallbackAwaiter
import app.engine.CallbackDispatcher
import kotlinx.coroutines.suspendCancellableCoroutine
import ly.img.engine.Color
import ly.img.engine.internal.api.BaseApi.NativeCallbackImpl
import ly.img.engine.internal.api.block.BlockNativeApi

/**
 * Suspends until the engine acknowledges the stroke color change.
 */
internal suspend fun EngineBlockApi.setStrokeColorCoroutine(block: Int, color: Color): Unit {
    return suspendCancellableCoroutine { cont ->
        checkAvailable()
        val callback = NativeCallbackImpl<Unit, Unit>(
            continuation = cont,
            dispatcher = CallbackDispatcher.Main,
        )
        (nativeApi as BlockNativeApi).setStrokeColor(engine.getEngineId(), block, color, callback)
        EngineInstance.postPendingRender(engine)
        // Setters await through awaitSetterResult; this one passes 26, while the other stroke
        // setters here pass 27 and 28.
        CallbackAwaiter.await(
            this,
            engine.getEngineId(),
            callback.handle,
            26,
            cont,
        )
    }
}
