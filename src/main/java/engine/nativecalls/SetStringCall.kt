/*
 * Stores a string value under a key on the block at an index through the native block API. It is a
 * suspending call that finishes when the native callback completes.
 */
package engine.nativecalls

import core.CallbackDispatcher
import core.EngineContext
import host.EngineHost
import app.imaging.CallbackAwaiter
import kotlinx.coroutines.suspendCancellableCoroutine
import ly.img.engine.internal.api.BaseApi.NativeCallbackImpl
import ly.img.engine.internal.api.block.BlockNativeApi

class SetStringCall(private val engine: EngineContext, private val block: BlockRef, private val index: Int, private val key: String, private val value: String) {
    suspend operator fun invoke(): Unit = suspendCancellableCoroutine { continuation ->
        engine.ensureValid()
        val callback = NativeCallbackImpl<Unit, Unit>(
            awaitable = continuation,
            dispatcher = CallbackDispatcher.instance
        )
        ((engine.nativeApi) as BlockNativeApi).setString(block.owner.nativeHandle(), index, key, value, callback)
        val host = engine.host
        EngineHost.flushPending(host)
        val handle = callback.handle
        CallbackAwaiter.awaitUnit(engine, host.callbackQueue(), handle, 25, continuation)
    }
}
