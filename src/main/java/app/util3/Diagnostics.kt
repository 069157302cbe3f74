package app.util3

import android.util.Log

/**
 * Log helpers of the project.
 */
object Diagnostics {
    /** The call stack above the caller of callerTrace, leaving out [depth] more frames. */
    @JvmStatic
    fun callerTrace(depth: Int): String {
        val frames = Throwable().stackTrace
        // Frame 0 is this function, frame 1 its caller.
        val from = (2 + depth).coerceAtMost(frames.size)
        return frames.drop(from).joinToString("") { "\n\tat $it" }
    }

    @JvmStatic
    fun warn(tag: String, message: String) {
        Log.w(tag, message)
    }
}
