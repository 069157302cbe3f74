package engine.nativecalls

import app.scene.assets.EngineInstance
import app.imaging.CallbackAwaiter
import kotlinx.coroutines.suspendCancellableCoroutine
import ly.img.engine.Typeface
import ly.img.engine.internal.api.BaseApi
import ly.img.engine.internal.api.block.BlockNativeApi
import app.engine.CallbackDispatcher
import app.engine.EngineContext

internal suspend fun getTypeface(
    engine: EngineContext,
    block: BlockRef,
    blockId: Int,
): Typeface? {
    // Checked before a callback is created, so no handle exists for an engine that is not ready.
    return suspendCancellableCoroutine { cont ->
        engine.checkAvailable()
        val callback =
            BaseApi.NativeCallbackImpl<Typeface, Unit>(
                continuation = cont,
                dispatcher = CallbackDispatcher.handler,
            )

        (engine.nativeApi as BlockNativeApi).getTypeface(block.engine.getEngineId(), blockId, callback)

        EngineInstance.postPendingRender(engine.instance)
        // The result may be null, matching the nullable Typeface return.
        CallbackAwaiter.await(engine, engine.instance.getEngineId(), callback.handle, 16, cont)
    }
}
