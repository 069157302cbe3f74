package engine.nativecalls

import app.scene.assets.EngineInstance
import app.imaging.CallbackAwaiter
import app.engine.CallbackDispatcher
import kotlinx.coroutines.suspendCancellableCoroutine
import ly.img.engine.internal.api.BaseApi.NativeCallbackImpl
import ly.img.engine.internal.api.block.BlockNativeApi

/**
 * Asks the engine whether the block has a parent; the Boolean comes back through awaitValue rather
 * than awaitBoolean.
 */
internal suspend fun EngineBlockApi.hasParentCoroutine(block: Int): Boolean {
    return suspendCancellableCoroutine { cont ->
        checkAvailable()
        val callback = NativeCallbackImpl<Boolean, Unit>(
            continuation = cont,
            dispatcher = CallbackDispatcher.Main,
        )
        (nativeApi as BlockNativeApi).hasParent(engine.getEngineId(), block, callback)
        // A render is requested after this query too, as in every wrapper here.
        EngineInstance.postPendingRender(engine)
        CallbackAwaiter.await(
            this,
            engine.getEngineId(),
            callback.handle,
            23,
            cont,
        )
    }
}
