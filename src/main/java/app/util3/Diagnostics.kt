package app.util3

import android.util.Log
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlin.coroutines.CoroutineContext

/**
 * Log helpers of the project; [checkNotNullParameter] and [launch] hand on to kotlin-stdlib and
 * kotlinx.coroutines for Kotlin callers (see [N_2]).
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

    /** A document read in a transaction, as its reply carries it ([app.store.PathUtils.NONE]: as read). */
    @JvmStatic
    fun convert(document: Any?, behavior: app.store.PathUtils): Any? = document

    fun checkNotNullParameter(value: Any?, name: String) = N_2.m(value, name)

    fun launch(scope: CoroutineScope, context: CoroutineContext?, start: Int, block: Any, mask: Int): Job =
        N_2.I(scope, context, start, block, mask)
}
