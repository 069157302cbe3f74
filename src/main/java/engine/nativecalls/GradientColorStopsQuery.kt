/*
 * Fetches the gradient color stops stored under colorStopsKey on one block through the native
 * block API, suspending the caller until the engine replies with the list.
 */
package engine.nativecalls

import app.imaging.CallbackAwaiter
import app.scene.assets.EngineInstance
import engine.bridge.CallbackHandlers
import engine.bridge.EngineContext
import kotlinx.coroutines.suspendCancellableCoroutine
import ly.img.engine.GradientColorStop
import ly.img.engine.internal.api.BaseApi.NativeCallbackImpl
import ly.img.engine.internal.api.block.BlockNativeApi

suspend fun gradientColorStopsQuery(engine: EngineContext, blockRef: BlockRef, blockId: Int, colorStopsKey: String): List<GradientColorStop> = suspendCancellableCoroutine { cont ->
    engine.ensureInitialized()
    // Built on cont before the request so the same callback can be handed to the native call and
    // its handle to awaitResult.
    val impl = NativeCallbackImpl<List<GradientColorStop>, Unit>(cont, resultHandler = CallbackHandlers.standard)
    (engine.nativeApi as BlockNativeApi).getGradientColorStops(blockRef.handle.nativeId(), blockId, colorStopsKey, impl)
    EngineInstance.postPendingRender(engine.instance)
    CallbackAwaiter.awaitResult(engine, engine.instance.engineId, impl.handle, messageId = 15, cont = cont)
}
