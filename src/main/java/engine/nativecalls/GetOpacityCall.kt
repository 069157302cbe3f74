/*
 * Queries a block's opacity as a Float from the native block API, suspending the caller until the
 * native side answers.
 */
package engine.nativecalls

import core.CallbackDispatcher
import core.EngineContext
import host.EngineHost
import app.imaging.CallbackAwaiter
import kotlinx.coroutines.suspendCancellableCoroutine
import ly.img.engine.internal.api.BaseApi.NativeCallbackImpl
import ly.img.engine.internal.api.block.BlockNativeApi

class GetOpacityCall(private val engine: EngineContext, private val block: BlockRef, private val index: Int) {
    suspend operator fun invoke(): Float = suspendCancellableCoroutine { continuation ->
        engine.ensureValid()
        val callback = NativeCallbackImpl<Float, Unit>(
            awaitable = continuation,
            dispatcher = CallbackDispatcher.instance
        )
        ((engine.nativeApi) as BlockNativeApi).getOpacity(block.owner.nativeHandle(), index, callback)
        val host = engine.host
        EngineHost.flushPending(host)
        val handle = callback.handle
        // Results that are neither Boolean nor Unit, such as this Float, are awaited with
        // awaitValue, while the Boolean queries use awaitBoolean and the setters use awaitUnit.
        CallbackAwaiter.awaitValue(engine, host.callbackQueue(), handle, 22, continuation)
    }
}
