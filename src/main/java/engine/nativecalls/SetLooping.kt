package engine.nativecalls

import app.scene.assets.EngineInstance
import app.imaging.CallbackAwaiter
import app.engine.CallbackDispatcher
import app.engine.EngineContext
import kotlinx.coroutines.suspendCancellableCoroutine
import ly.img.engine.internal.api.BaseApi
import ly.img.engine.internal.api.block.BlockNativeApi

/**
 * Sets looping for the given block; the caller suspends until cont is resumed.
 */
suspend fun SetLooping(
    engine: EngineContext,
    scene: BlockRef,
    blockId: Int,
    looping: Boolean,
): Unit = suspendCancellableCoroutine { cont ->
    engine.checkAvailable()
    val handle = BaseApi.NativeCallbackImpl<Unit, Unit>(
        continuation = cont,
        dispatcher = CallbackDispatcher.dispatcher
    )
    (engine.blockApi as BlockNativeApi).setLooping(
        scene.engine.getEngineId(),
        blockId,
        looping,
        handle
    )
    // Read once so render post and await use the same instance.
    val instance = engine.instance
    EngineInstance.postPendingRender(instance)
    CallbackAwaiter.await(engine, instance.getEngineId(), handle.handle, 9, cont)
}
