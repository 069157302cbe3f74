/*
 * Turns looping on or off for a block through the native block API. The coroutine stays suspended
 * until the callback completes, even though no value comes back.
 */
package engine.nativecalls

import app.imaging.CallbackAwaiter
import app.scene.assets.CallbackDispatcher
import app.scene.assets.EngineContext
import kotlinx.coroutines.suspendCancellableCoroutine
import ly.img.engine.internal.api.BaseApi
import ly.img.engine.internal.api.block.BlockNativeApi

/**
 * Has no doc comment; it returns Unit once the awaited callback resumes the coroutine.
 */
suspend fun SetLooping(
    engine: EngineContext,
    scene: BlockRef,
    blockId: Int,
    looping: Boolean,
): Unit = suspendCancellableCoroutine { cont ->
    engine.prepare()
    // Unit as the result type means awaitUnit is the matching wait below.
    val handle = BaseApi.NativeCallbackImpl<Unit, Unit>(
        continuation = cont,
        dispatcher = CallbackDispatcher.dispatcher
    )
    (engine.api as BlockNativeApi).setLooping(
        scene.ref.nativeHandle(),
        blockId,
        looping,
        handle
    )
    val instance = engine.instance
    instance.postPendingRender()
    // awaitUnit fits calls whose callback carries no value.
    CallbackAwaiter.awaitUnit(engine, instance.engineId, handle.handle, 9, cont)
}
