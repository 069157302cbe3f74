package engine.nativecalls

import app.scene.assets.EngineInstance
import app.imaging.CallbackAwaiter
import app.scene.assets.StrokeJoin
import app.engine.CallbackDispatcher
import kotlinx.coroutines.suspendCancellableCoroutine
import ly.img.engine.internal.api.BaseApi.NativeCallbackImpl
import ly.img.engine.internal.api.block.BlockNativeApi

/**
 * The join is sent as its enum ordinal, so reordering StrokeJoin entries changes which geometry
 * the engine applies.
 */
internal suspend fun EngineBlockApi.setStrokeCornerGeometryCoroutine(block: Int, geometry: StrokeJoin): Unit {
    return suspendCancellableCoroutine { cont ->
        checkAvailable()
        val callback = NativeCallbackImpl<Unit, Unit>(
            continuation = cont,
            dispatcher = CallbackDispatcher.Main,
        )
        (nativeApi as BlockNativeApi).setStrokeCornerGeometry(engine.getEngineId(), block, geometry.ordinal, callback)
        // A render is requested before the setter result is awaited.
        EngineInstance.postPendingRender(engine)
        CallbackAwaiter.await(
            this,
            engine.getEngineId(),
            callback.handle,
            27,
            cont,
        )
    }
}
