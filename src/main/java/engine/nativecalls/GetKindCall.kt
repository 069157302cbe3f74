/*
 * Asks the native block API for the kind string of the block at the given index, then suspends
 * until the result comes back through a callback wired to the continuation.
 */
package engine.nativecalls

import core.CallbackDispatcher
import core.EngineContext
import host.EngineHost
import app.imaging.CallbackAwaiter
import kotlinx.coroutines.suspendCancellableCoroutine
import ly.img.engine.internal.api.BaseApi.NativeCallbackImpl
import ly.img.engine.internal.api.block.BlockNativeApi

class GetKindCall(private val engine: EngineContext, private val block: BlockRef, private val index: Int) {
    suspend operator fun invoke(): String = suspendCancellableCoroutine { continuation ->
        engine.ensureValid()
        // The callback carries a String result, which becomes the return value of invoke once the
        // awaiter resumes the continuation.
        val callback = NativeCallbackImpl<String, Unit>(
            awaitable = continuation,
            dispatcher = CallbackDispatcher.instance
        )
        ((engine.nativeApi) as BlockNativeApi).getKind(block.owner.nativeHandle(), index, callback)
        val host = engine.host
        EngineHost.flushPending(host)
        val handle = callback.handle
        CallbackAwaiter.awaitValue(engine, host.callbackQueue(), handle, 19, continuation)
    }
}
