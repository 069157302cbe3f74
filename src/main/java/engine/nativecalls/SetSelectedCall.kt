/*
 * Sets or clears the selected state of the block at an index through the native block API. It
 * suspends until the native side confirms with a Unit callback.
 */
package engine.nativecalls

import core.CallbackDispatcher
import core.EngineContext
import host.EngineHost
import app.imaging.CallbackAwaiter
import kotlinx.coroutines.suspendCancellableCoroutine
import ly.img.engine.internal.api.BaseApi.NativeCallbackImpl
import ly.img.engine.internal.api.block.BlockNativeApi

class SetSelectedCall(private val engine: EngineContext, private val block: BlockRef, private val index: Int, private val selected: Boolean) {
    suspend operator fun invoke(): Unit = suspendCancellableCoroutine { continuation ->
        engine.ensureValid()
        val callback = NativeCallbackImpl<Unit, Unit>(
            awaitable = continuation,
            dispatcher = CallbackDispatcher.instance
        )
        ((engine.nativeApi) as BlockNativeApi).setSelected(block.owner.nativeHandle(), index, selected, callback)
        val host = engine.host
        EngineHost.flushPending(host)
        val handle = callback.handle
        // awaitUnit is used because the call returns no value, so invoke resumes only once the
        // completion is delivered.
        CallbackAwaiter.awaitUnit(engine, host.callbackQueue(), handle, 23, continuation)
    }
}
