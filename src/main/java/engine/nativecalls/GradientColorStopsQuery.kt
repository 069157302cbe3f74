package engine.nativecalls

import app.imaging.CallbackAwaiter
import app.scene.assets.EngineInstance
import app.engine.CallbackDispatcher as CallbackHandlers
import app.engine.EngineContext
import kotlinx.coroutines.suspendCancellableCoroutine
import ly.img.engine.GradientColorStop
import ly.img.engine.internal.api.BaseApi.NativeCallbackImpl
import ly.img.engine.internal.api.block.BlockNativeApi

/**
 * colorStopsKey is passed unchanged, and the stop list arrives through the callback.
 */
suspend fun gradientColorStopsQuery(engine: EngineContext, blockRef: BlockRef, blockId: Int, colorStopsKey: String): List<GradientColorStop> = suspendCancellableCoroutine { cont ->
    engine.checkAvailable()
    // Created before the native call because its handle is what the awaiter waits on.
    val impl = NativeCallbackImpl<List<GradientColorStop>, Unit>(cont, dispatcher = CallbackHandlers.standard)
    (engine.nativeApi as BlockNativeApi).getGradientColorStops(blockRef.engine.getEngineId(), blockId, colorStopsKey, impl)
    EngineInstance.postPendingRender(engine.instance)
    CallbackAwaiter.await(engine, engine.instance.getEngineId(), impl.handle, 15, cont)
}
