package app.plugin

import android.os.Handler
import android.os.Looper
import app.channel.MethodResult

/** Answers method calls on the main thread, where the host expects its replies. */
class MethodResultHandler {
    private val handler = Handler(Looper.getMainLooper())

    fun sendSuccess(result: MethodResult, value: Any?) {
        handler.post { result.sendSuccess(value) }
    }

    fun sendError(result: MethodResult, code: String, message: String?) {
        handler.post { result.sendError(code, message, null) }
    }
}
