/*
 * Writes one metadata key/value pair on a block through the native block API. It suspends until
 * the callback reports completion, following the shared prepare, request, render, await sequence.
 */
package engine.nativecalls

import app.imaging.CallbackAwaiter
import app.scene.assets.CallbackDispatcher
import app.scene.assets.EngineContext
import kotlinx.coroutines.suspendCancellableCoroutine
import ly.img.engine.internal.api.BaseApi
import ly.img.engine.internal.api.block.BlockNativeApi

/**
 * Set metadata value of the given key for the block asynchronously
 */
suspend fun SetMetadata(
    engine: EngineContext,
    scene: BlockRef,
    blockId: Int,
    metadataKey: String,
    metadataValue: String,
): Unit = suspendCancellableCoroutine { cont ->
    engine.prepare()
    // No result comes back, so both type parameters are Unit.
    val handle = BaseApi.NativeCallbackImpl<Unit, Unit>(
        continuation = cont,
        dispatcher = CallbackDispatcher.dispatcher
    )
    (engine.api as BlockNativeApi).setMetadata(
        scene.ref.nativeHandle(),
        blockId,
        metadataKey,
        metadataValue,
        handle
    )
    // Read only after the request is sent; its engineId identifies the engine for the wait.
    val instance = engine.instance
    instance.postPendingRender()
    // Completes once the callback whose continuation was bound above is resolved.
    CallbackAwaiter.awaitUnit(engine, instance.engineId, handle.handle, 10, cont)
}
