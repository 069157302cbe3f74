package D

import kotlin.math.roundToInt

// Binding: kotlin-stdlib's math functions (MathKt) under the names their callers use.

object d_2 {
    /** MathKt.roundToInt(Float). */
    fun S(x: Float): Int = x.roundToInt()

    /** MathKt.roundToInt(Double). */
    fun T(x: Double): Int = x.roundToInt()
}
