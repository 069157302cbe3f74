@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.timeline

import kotlin.time.Duration.Companion.milliseconds

/** The timeline's limits. Durations are kotlin.time.Duration raw values. */
object TimelineConstants {
    /** The length that a trim handle shortens a clip to at most (a shorter clip keeps its length). */
    @JvmField
    val MAX: Long = 500.milliseconds.rawValue
}
