/*
 * Sets a block's stroke corner geometry through the native block API, suspending the caller until
 * the main-dispatched callback resumes and registering the handle and continuation with
 * awaitSetterResult.
 */
package engine.nativecalls

import app.imaging.CallbackAwaiter
import app.scene.assets.StrokeJoin
import engine.context.CallbackDispatcher
import kotlinx.coroutines.suspendCancellableCoroutine
import ly.img.engine.internal.api.BaseApi.NativeCallbackImpl
import ly.img.engine.internal.api.block.BlockNativeApi

/**
 * The join is sent as its enum ordinal, so reordering StrokeJoin constants changes the integer the
 * native side receives.
 */
internal suspend fun EngineBlockApi.setStrokeCornerGeometryCoroutine(block: Int, geometry: StrokeJoin): Unit {
    return suspendCancellableCoroutine { cont ->
        instance.checkAvailable()
        val callback = NativeCallbackImpl<Unit, Unit>(
            continuation = cont,
            context = CallbackDispatcher.Main,
        )
        (instance.nativeApi as BlockNativeApi).setStrokeCornerGeometry(engine.engineId, block, geometry.ordinal, callback)
        instance.engine.postPendingRender()
        CallbackAwaiter.awaitSetterResult(
            instance = instance,
            engineId = instance.engine.engineId,
            handle = callback.handle,
            method = 27,
            continuation = cont,
        )
    }
}
