/*
 * Sets a block's muted flag through the native block API, suspending until the callback reports
 * completion. The engine is prepared before the request, and a render is posted before the wait.
 */
package engine.nativecalls

import app.imaging.CallbackAwaiter
import app.scene.assets.CallbackDispatcher
import app.scene.assets.EngineContext
import kotlinx.coroutines.suspendCancellableCoroutine
import ly.img.engine.internal.api.BaseApi
import ly.img.engine.internal.api.block.BlockNativeApi

/**
 * Has no doc comment; it returns Unit after the native call's callback resumes it.
 */
suspend fun SetMuted(
    engine: EngineContext,
    scene: BlockRef,
    blockId: Int,
    muted: Boolean,
): Unit = suspendCancellableCoroutine { cont ->
    engine.prepare()
    // Binds the continuation so that completion resumes the caller.
    val handle = BaseApi.NativeCallbackImpl<Unit, Unit>(
        continuation = cont,
        dispatcher = CallbackDispatcher.dispatcher
    )
    (engine.api as BlockNativeApi).setMuted(
        scene.ref.nativeHandle(),
        blockId,
        muted,
        handle
    )
    val instance = engine.instance
    instance.postPendingRender()
    // As with the other setters, awaitUnit is used because there is no value to return.
    CallbackAwaiter.awaitUnit(engine, instance.engineId, handle.handle, 11, cont)
}
