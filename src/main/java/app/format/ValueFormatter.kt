@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.format

import kotlin.time.Duration

/** Values as the editor's labels show them. */
object ValueFormatter {
    /**
     * A time (a kotlin.time.Duration given as its raw value, as TimelineController.getPlayhead
     * returns it) as whole minutes and two-digit seconds: 65 s gives "1:05"; minutes do not wrap.
     */
    @JvmStatic
    fun format(duration: Long): String {
        val seconds = Duration(duration).inWholeSeconds
        return String.format("%d:%02d", seconds / 60, seconds % 60)
    }
}
