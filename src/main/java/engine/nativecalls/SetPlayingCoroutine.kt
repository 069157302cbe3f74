/*
 * Bridges the native setPlaying call to a coroutine. It checks that the engine is available, sends
 * the call with a callback bound to the continuation, posts a pending render and waits through
 * CallbackAwaiter on the callback's handle.
 */
package engine.nativecalls

import app.engine.CallbackDispatcher
import app.engine.EngineContext
import app.imaging.CallbackAwaiter
import app.scene.assets.EngineInstance
import kotlinx.coroutines.suspendCancellableCoroutine
import ly.img.engine.internal.api.BaseApi.NativeCallbackImpl
import ly.img.engine.internal.api.block.BlockNativeApi

/** Starts (playing true) or stops the playback of a block; returns once the engine has done it. */
suspend fun setPlayingCoroutine(engine: EngineContext, blockRef: BlockRef, blockId: Int, playing: Boolean) {
    return suspendCancellableCoroutine { continuation ->
        engine.checkAvailable()
        val callback = NativeCallbackImpl<Unit, Unit>(continuation, dispatcher = CallbackDispatcher.DEFAULT)
        (engine.nativeApi as BlockNativeApi).setPlaying(blockRef.engine.getEngineId(), blockId, playing, callback)
        EngineInstance.postPendingRender(engine.instance)
        // The native call targets blockRef's engine id, but the wait uses the context instance's
        // id.
        CallbackAwaiter.await(engine, engine.instance.getEngineId(), callback.handle, 7, continuation)
    }
}
