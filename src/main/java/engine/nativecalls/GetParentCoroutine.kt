package engine.nativecalls

import app.scene.assets.EngineInstance
import app.imaging.CallbackAwaiter
import app.engine.CallbackDispatcher
import kotlinx.coroutines.suspendCancellableCoroutine
import ly.img.engine.internal.api.BaseApi.NativeCallbackImpl
import ly.img.engine.internal.api.block.BlockNativeApi

/**
 * Returns the parent as an Int id, the same type the block argument uses.
 */
internal suspend fun EngineBlockApi.getParentCoroutine(block: Int): Int {
    return suspendCancellableCoroutine { cont ->
        checkAvailable()
        val callback = NativeCallbackImpl<Int, Unit>(
            continuation = cont,
            dispatcher = CallbackDispatcher.Main,
        )
        (nativeApi as BlockNativeApi).getParent(engine.getEngineId(), block, callback)
        EngineInstance.postPendingRender(engine)
        // The Int type comes from the callback's first type argument.
        CallbackAwaiter.await(
            this,
            engine.getEngineId(),
            callback.handle,
            24,
            cont,
        )
    }
}
