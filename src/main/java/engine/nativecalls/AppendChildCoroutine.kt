package engine.nativecalls

import app.scene.assets.EngineInstance
import app.imaging.CallbackAwaiter
import app.engine.CallbackDispatcher
import kotlinx.coroutines.suspendCancellableCoroutine
import ly.img.engine.internal.api.BaseApi.NativeCallbackImpl
import ly.img.engine.internal.api.block.BlockNativeApi

/**
 * Attaches child under block, suspending until the engine reports completion on the main
 * dispatcher.
 */
internal suspend fun EngineBlockApi.appendChildCoroutine(block: Int, child: Int): Unit {
    return suspendCancellableCoroutine { cont ->
        checkAvailable()
        val callback = NativeCallbackImpl<Unit, Unit>(
            continuation = cont,
            dispatcher = CallbackDispatcher.Main,
        )
        (nativeApi as BlockNativeApi).appendChild(engine.getEngineId(), block, child, callback)
        EngineInstance.postPendingRender(engine)
        // A Unit result carries no value; resumption only signals that the call finished.
        CallbackAwaiter.await(
            this,
            engine.getEngineId(),
            callback.handle,
            8,
            cont,
        )
    }
}
