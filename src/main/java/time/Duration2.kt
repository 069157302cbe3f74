package time

import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.Duration.Companion.nanoseconds

/**
 * Binding (README, "Runtime names"): kotlin.time.Duration's members for Java callers, and a
 * Duration boxed for them (rawValue: the Duration as Java sees it), compared as Durations.
 */
class Duration2(@JvmField val rawValue: Long) : Comparable<Duration2> {
    override fun compareTo(other: Duration2): Int = of(rawValue).compareTo(of(other.rawValue))

    override fun equals(other: Any?): Boolean = other is Duration2 && of(rawValue) == of(other.rawValue)

    override fun hashCode(): Int = of(rawValue).hashCode()

    override fun toString(): String = of(rawValue).toString()

    companion object {
        /** Read by Java callers before they compute a Duration; nothing follows from its value. */
        @JvmField
        val initTrigger: Int = 0

        /** Duration.toLong(unit): the duration in whole units, rounded towards zero. */
        @JvmStatic
        @JvmName("inWholeUnits")
        fun inWholeUnits(duration: Duration, unit: DurationUnit): Long = duration.toLong(unit)

        @JvmStatic
        @JvmName("plus")
        fun plus(first: Duration, second: Duration): Duration = first + second

        @JvmStatic
        @JvmName("areEqual")
        fun areEqual(first: Duration, second: Duration): Boolean = first == second

        @JvmStatic
        @JvmName("toDouble")
        fun toDouble(value: Duration, unit: DurationUnit): Double = value.toDouble(unit)

        // A Duration's raw value holds nanoseconds (lowest bit 0) or milliseconds (lowest bit 1)
        // shifted left by one.
        private fun of(raw: Long): Duration =
            if (raw and 1L == 0L) (raw shr 1).nanoseconds else (raw shr 1).milliseconds
    }
}
