package app.logging

import android.util.Log

/** The stream log: off until enabled; a message is formatted from its arguments. */
object FloatFormatter {
    @JvmStatic
    var enabled = false

    @JvmStatic
    fun isEnabled(): Boolean = enabled

    /** Logs at the given level (1 debug, higher info) under the tag. */
    @JvmStatic
    fun log(level: Int, tag: String, format: String, vararg args: Any?) {
        Log.println(if (level <= 1) Log.DEBUG else Log.INFO, tag, String.format(format, *args))
    }
}
