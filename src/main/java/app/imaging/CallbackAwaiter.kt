package app.imaging

import app.engine.EngineContext
import engine.nativecalls.ReleaseCallbackHandler4
import kotlinx.coroutines.CancellableContinuation

/**
 * Waits for the native callback of a call: when the waiting coroutine is cancelled first, the
 * callback (handle) is released on the engine that issued it, unless that engine has stopped or
 * restarted since. method tells which call waits.
 */
object CallbackAwaiter {
    fun await(context: EngineContext, engineId: Int, handle: Int, method: Int, continuation: CancellableContinuation<*>) {
        continuation.invokeOnCancellation(ReleaseCallbackHandler4(context, engineId, handle, method))
    }

    /** The string closer of compiled string templates, merged into this class (AddCameraRecordingsEvent). */
    @JvmStatic
    fun appendClosing(builder: StringBuilder, value: Any?, end: Char): String = format.FloatFormatter.appendClosing(builder, value, end)

    /** Appends a data class's last field and its closing character (DockOption's toString). */
    @JvmStatic
    fun appendValue(builder: StringBuilder, value: Any?, end: Char): String = builder.append(value).append(end).toString()

    fun registerPending(context: EngineContext, engineId: Int, handle: Int, method: Int, continuation: CancellableContinuation<*>) =
        await(context, engineId, handle, method, continuation)

    fun awaitCallback(context: EngineContext, sceneId: Int, callbackId: Int, index: Int, continuation: CancellableContinuation<*>) =
        await(context, sceneId, callbackId, index, continuation)

    /** [await] under the name that the setting and tracking setters call. */
    fun awaitUpdateCallback(context: EngineContext, sceneId: Int, callbackId: Int, index: Int, continuation: CancellableContinuation<*>) =
        await(context, sceneId, callbackId, index, continuation)
}
