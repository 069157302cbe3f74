package format

import app.format.ValueFormatter

/**
 * A duration as a timeline entry's label shows it (app.format.ValueFormatter's "m:ss"), and [MIN],
 * the least room a handle needs to lengthen the entry: none (a zero Duration's raw value).
 */
object DurationText {
    const val MIN: Long = 0L

    /** The duration (a raw Duration value); nothing gives what the flag changes, so it formats as the labels do. */
    @JvmStatic
    fun format(duration: Long, @Suppress("UNUSED_PARAMETER") withUnit: Boolean): String = ValueFormatter.format(duration)
}
