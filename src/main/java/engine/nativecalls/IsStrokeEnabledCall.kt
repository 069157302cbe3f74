/*
 * Asks the native engine whether stroke is enabled for the block at the given index, and returns
 * the answer from a suspending invoke.
 */
package engine.nativecalls

import core.CallbackDispatcher
import core.EngineContext
import host.EngineHost
import app.imaging.CallbackAwaiter
import kotlinx.coroutines.suspendCancellableCoroutine
import ly.img.engine.internal.api.BaseApi.NativeCallbackImpl
import ly.img.engine.internal.api.block.BlockNativeApi

class IsStrokeEnabledCall(private val engine: EngineContext, private val block: BlockRef, private val index: Int) {
    suspend operator fun invoke(): Boolean = suspendCancellableCoroutine { continuation ->
        engine.ensureValid()
        val callback = NativeCallbackImpl<Boolean, Unit>(
            awaitable = continuation,
            dispatcher = CallbackDispatcher.instance
        )
        ((engine.nativeApi) as BlockNativeApi).isStrokeEnabled(block.owner.nativeHandle(), index, callback)
        val host = engine.host
        EngineHost.flushPending(host)
        val handle = callback.handle
        // Boolean results go through awaitBoolean, which receives the engine, the host's callback
        // queue, the callback handle and the continuation to resume.
        CallbackAwaiter.awaitBoolean(engine, host.callbackQueue(), handle, 9, continuation)
    }
}
