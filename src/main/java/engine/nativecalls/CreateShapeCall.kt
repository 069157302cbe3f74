/*
 * Creates a shape of the given kind on a native block and suspends until the Int result is
 * delivered through a callback tied to the continuation.
 */
package engine.nativecalls

import app.imaging.CallbackAwaiter
import app.scene.assets.EngineInstance
import app.scene.assets.ShapeKind
import engine.context.CallbackDispatcher
import engine.context.EngineContext
import kotlinx.coroutines.suspendCancellableCoroutine
import ly.img.engine.internal.api.BaseApi
import ly.img.engine.internal.api.block.BlockNativeApi

/**
 * Create a shape of the given kind and return its id.
 */
suspend fun createShape(engine: EngineContext, block: BlockRef, shape: ShapeKind): Int = suspendCancellableCoroutine { cont ->
    engine.prepare()
    val callback = BaseApi.NativeCallbackImpl<Int, Unit>(cont, dispatcher = CallbackDispatcher)
    (engine.nativeApi as BlockNativeApi).createShape(block.id.engineId, shape.kindId, callback)
    // The instance is read only after the native call has been issued, and its engineId is what
    // the awaiter receives.
    val instance = engine.instance
    // A pending render is posted for this instance before the wait begins.
    EngineInstance.postPendingRender(instance)
    CallbackAwaiter.awaitCreate(engine, instance.engineId, callback.handle, 18, cont)
}
