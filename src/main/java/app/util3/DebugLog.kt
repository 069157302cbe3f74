package app.util3

import android.util.Log

/** Runtime helper (minimal): a debug line to the Android log under the tag. */
object DebugLog {
    @JvmStatic
    fun log(tag: String, message: String) {
        Log.d(tag, message)
    }
}
