package app.time

import kotlin.time.Duration
import kotlin.time.DurationUnit

/**
 * Binding (README, "Runtime names"): kotlin.time.Duration's members for Java callers, which see a
 * Duration as its raw Long and can't name the mangled members. [box] gives the boxed Duration that
 * a state holds and [raw] reads it back; the others hand on to Duration's operators.
 */
object Duration2 {
    @JvmStatic @JvmName("box")
    fun box(value: Duration): Any = value

    @JvmStatic @JvmName("raw")
    fun raw(value: Any): Duration = value as Duration

    @JvmStatic @JvmName("plus")
    fun plus(first: Duration, second: Duration): Duration = first + second

    @JvmStatic @JvmName("minus")
    fun minus(first: Duration, second: Duration): Duration = first - second

    @JvmStatic @JvmName("compare")
    fun compare(first: Duration, second: Duration): Int = first.compareTo(second)

    @JvmStatic @JvmName("isEqual")
    fun isEqual(first: Duration, second: Duration): Boolean = first == second

    @JvmStatic @JvmName("toDouble")
    fun toDouble(value: Duration, unit: DurationUnit): Double = value.toDouble(unit)
}
