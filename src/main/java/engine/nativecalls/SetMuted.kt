package engine.nativecalls

import app.scene.assets.EngineInstance
import app.imaging.CallbackAwaiter
import app.engine.CallbackDispatcher
import app.engine.EngineContext
import kotlinx.coroutines.suspendCancellableCoroutine
import ly.img.engine.internal.api.BaseApi
import ly.img.engine.internal.api.block.BlockNativeApi

/**
 * Sets whether the given block is muted; the caller suspends until cont is resumed.
 */
suspend fun SetMuted(
    engine: EngineContext,
    scene: BlockRef,
    blockId: Int,
    muted: Boolean,
): Unit = suspendCancellableCoroutine { cont ->
    engine.checkAvailable()
    val handle = BaseApi.NativeCallbackImpl<Unit, Unit>(
        continuation = cont,
        dispatcher = CallbackDispatcher.dispatcher
    )
    (engine.blockApi as BlockNativeApi).setMuted(
        scene.engine.getEngineId(),
        blockId,
        muted,
        handle
    )
    // Read once so render post and await use one instance.
    val instance = engine.instance
    EngineInstance.postPendingRender(instance)
    CallbackAwaiter.await(engine, instance.getEngineId(), handle.handle, 11, cont)
}
