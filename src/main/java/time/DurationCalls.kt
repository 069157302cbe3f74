package time

import kotlin.time.Duration
import kotlin.time.DurationUnit

/** Binding (README, "Runtime names"): the kotlin.time.Duration members that time.Duration2 hands on to. */
object DurationCalls {
    @JvmStatic @JvmName("infinite")
    fun infinite(): Duration = Duration.INFINITE

    @JvmStatic @JvmName("times")
    fun times(duration: Duration, factor: Int): Duration = duration * factor

    @JvmStatic @JvmName("toLong")
    fun toLong(duration: Duration, unit: DurationUnit): Long = duration.toLong(unit)
}
