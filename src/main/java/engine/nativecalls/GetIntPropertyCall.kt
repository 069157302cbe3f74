/*
 * Fetches an integer-valued property of a block, selected by index and key, from the native block
 * API. It suspends the caller until a callback bound to the coroutine continuation delivers the
 * result.
 */
package engine.nativecalls

import core.CallbackDispatcher
import core.EngineContext
import host.EngineHost
import app.imaging.CallbackAwaiter
import kotlinx.coroutines.suspendCancellableCoroutine
import ly.img.engine.internal.api.BaseApi.NativeCallbackImpl
import ly.img.engine.internal.api.block.BlockNativeApi

class GetIntPropertyCall(private val engine: EngineContext, private val block: BlockRef, private val index: Int, private val key: String) {
    suspend operator fun invoke(): Int = suspendCancellableCoroutine { continuation ->
        engine.ensureValid()
        val callback = NativeCallbackImpl<Int, Unit>(
            awaitable = continuation,
            dispatcher = CallbackDispatcher.instance
        )
        ((engine.nativeApi) as BlockNativeApi).getInt(block.owner.nativeHandle(), index, key, callback)
        val host = engine.host
        // The flush happens after the request is made and before the wait begins, so the pending
        // native request is pushed out first.
        EngineHost.flushPending(host)
        val handle = callback.handle
        CallbackAwaiter.awaitValue(engine, host.callbackQueue(), handle, 18, continuation)
    }
}
