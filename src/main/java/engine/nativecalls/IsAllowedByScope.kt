/*
 * Asks the native block API whether an action on a block is permitted under a named scope, and
 * suspends until a Boolean answer arrives. The scope string is passed through unchanged alongside
 * the block id.
 */
package engine.nativecalls

import app.imaging.CallbackAwaiter
import app.scene.assets.CallbackDispatcher
import app.scene.assets.EngineContext
import kotlinx.coroutines.suspendCancellableCoroutine
import ly.img.engine.internal.api.BaseApi
import ly.img.engine.internal.api.block.BlockNativeApi

/**
 * Checks if an action on the block is allowed under the provided scope.
 */
suspend fun IsAllowedByScope(
    engine: EngineContext,
    scene: BlockRef,
    blockId: Int,
    scope: String,
): Boolean = suspendCancellableCoroutine { cont ->
    engine.prepare()
    // Boolean here pairs with the awaitBoolean call at the end of this function.
    val handle = BaseApi.NativeCallbackImpl<Boolean, Unit>(
        continuation = cont,
        dispatcher = CallbackDispatcher.dispatcher
    )
    (engine.api as BlockNativeApi).isAllowedByScope(
        scene.ref.nativeHandle(),
        blockId,
        scope,
        handle
    )
    val instance = engine.instance
    instance.postPendingRender()
    // Boolean results go through awaitBoolean instead of awaitValue.
    CallbackAwaiter.awaitBoolean(engine, instance.engineId, handle.handle, 26, cont)
}
