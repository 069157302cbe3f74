package engine.nativecalls

import app.imaging.CallbackAwaiter
import app.scene.assets.EngineInstance
import app.scene.assets.ShapeKind
import app.engine.CallbackDispatcher
import app.engine.EngineContext
import kotlinx.coroutines.suspendCancellableCoroutine
import ly.img.engine.internal.api.BaseApi
import ly.img.engine.internal.api.block.BlockNativeApi

/**
 * Create a shape of the given kind and return its id.
 */
suspend fun createShape(engine: EngineContext, block: BlockRef, shape: ShapeKind): Int = suspendCancellableCoroutine { cont ->
    engine.checkAvailable()
    // Wraps cont so the new shape's Int id resumes this coroutine, delivered through
    // CallbackDispatcher.
    val callback = BaseApi.NativeCallbackImpl<Int, Unit>(cont, dispatcher = CallbackDispatcher)
    (engine.nativeApi as BlockNativeApi).createShape(block.engine.getEngineId(), shape.path, callback)
    val instance = engine.instance
    EngineInstance.postPendingRender(instance)
    // The id is returned unchanged. The awaiter keys the reply by handle and engine id.
    CallbackAwaiter.await(engine, instance.getEngineId(), callback.handle, 18, cont)
}
