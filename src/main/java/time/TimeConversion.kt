package time

import java.util.concurrent.TimeUnit

/** Converts a duration between time units (BackgroundTask's name for TimeUnit.convert). */
object TimeConversion {
    fun convert(duration: Long, from: TimeUnit, to: TimeUnit): Long = to.convert(duration, from)
}
