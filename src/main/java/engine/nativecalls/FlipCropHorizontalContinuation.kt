package engine.nativecalls

import app.scene.assets.EngineInstance
import app.imaging.CallbackAwaiter
import kotlinx.coroutines.suspendCancellableCoroutine
import ly.img.engine.internal.api.BaseApi
import ly.img.engine.internal.api.block.BlockNativeApi
import app.engine.CallbackDispatcher
import app.engine.EngineContext

internal suspend fun flipCropHorizontal(
    engine: EngineContext,
    block: BlockRef,
    value: Int,
): Unit {
    return suspendCancellableCoroutine { cont ->
        engine.checkAvailable()
        // The callback resumes cont on CallbackDispatcher.handler; with a Unit result, completion
        // alone ends the suspension.
        val callback =
            BaseApi.NativeCallbackImpl<Unit, Unit>(
                continuation = cont,
                dispatcher = CallbackDispatcher.handler,
            )

        (engine.nativeApi as BlockNativeApi).flipCropHorizontal(block.engine.getEngineId(), value, callback)

        EngineInstance.postPendingRender(engine.instance)
        // The current engineId ties this wait to the running engine instance.
        CallbackAwaiter.await(engine, engine.instance.getEngineId(), callback.handle, 27, cont)
    }
}
