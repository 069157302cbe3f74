/*
 * Writes an integer shape value to the block at an index through the native engine, suspending the
 * caller until the write is acknowledged through the callback.
 */
package engine.nativecalls

import core.CallbackDispatcher
import core.EngineContext
import host.EngineHost
import app.imaging.CallbackAwaiter
import kotlinx.coroutines.suspendCancellableCoroutine
import ly.img.engine.internal.api.BaseApi.NativeCallbackImpl
import ly.img.engine.internal.api.block.BlockNativeApi

class SetShapeCall(private val engine: EngineContext, private val block: BlockRef, private val index: Int, private val value: Int) {
    suspend operator fun invoke(): Unit = suspendCancellableCoroutine { continuation ->
        engine.ensureValid()
        val callback = NativeCallbackImpl<Unit, Unit>(
            awaitable = continuation,
            dispatcher = CallbackDispatcher.instance
        )
        ((engine.nativeApi) as BlockNativeApi).setShape(block.owner.nativeHandle(), index, value, callback)
        // The host is read from the engine once and used both to flush pending work and to get the
        // callback queue that is passed to the awaiter.
        val host = engine.host
        EngineHost.flushPending(host)
        val handle = callback.handle
        CallbackAwaiter.awaitUnit(engine, host.callbackQueue(), handle, 24, continuation)
    }
}
