package math

import kotlin.math.roundToInt as stdlibRoundToInt

/**
 * Kotlin callers' short names for kotlin.math; each member hands on to kotlin-stdlib. Java callers
 * call kotlin.math.MathKt directly.
 */
object MathUtils {
    fun roundToInt(value: Double): Int = value.stdlibRoundToInt()

    fun roundToInt(value: Float): Int = value.stdlibRoundToInt()
}
