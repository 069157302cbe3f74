package timeformat

import kotlin.time.Duration

/** The timeline ruler's time labels. */
object TimeFormats {
    /** Seconds, as "5s" (with tenths, "5.5s", when [withFraction]). */
    @JvmStatic
    fun formatSeconds(time: Duration, withFraction: Boolean): String =
        if (withFraction) String.format("%.1fs", time.inWholeMilliseconds / 1000.0) else "${time.inWholeSeconds}s"

    /** Minutes and seconds, as "1:05". */
    @JvmStatic
    fun formatMinutes(time: Duration): String {
        val seconds = time.inWholeSeconds
        return String.format("%d:%02d", seconds / 60, seconds % 60)
    }
}
