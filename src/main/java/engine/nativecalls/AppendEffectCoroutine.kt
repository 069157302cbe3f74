package engine.nativecalls

import app.scene.assets.EngineInstance
import app.imaging.CallbackAwaiter
import app.engine.CallbackDispatcher
import kotlinx.coroutines.suspendCancellableCoroutine
import ly.img.engine.internal.api.BaseApi.NativeCallbackImpl
import ly.img.engine.internal.api.block.BlockNativeApi

/**
 * Appends effect to block and suspends until the engine reports completion.
 */
internal suspend fun EngineBlockApi.appendEffectCoroutine(block: Int, effect: Int): Unit {
    return suspendCancellableCoroutine { cont ->
        checkAvailable()
        val callback = NativeCallbackImpl<Unit, Unit>(
            continuation = cont,
            dispatcher = CallbackDispatcher.Main,
        )
        (nativeApi as BlockNativeApi).appendEffect(engine.getEngineId(), block, effect, callback)
        EngineInstance.postPendingRender(engine)
        // Awaited with awaitUnit, like appendChildCoroutine, since appending returns nothing.
        CallbackAwaiter.await(
            this,
            engine.getEngineId(),
            callback.handle,
            9,
            cont,
        )
    }
}
