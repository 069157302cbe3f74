package Y8

/** Binding: kotlin-stdlib's range clamps (kotlin.ranges.RangesKt.coerceIn) under Y8.g_2. */
object g_2 {
    /** coerceIn(value, min, max) */
    @JvmStatic
    fun o(value: Float, minimum: Float, maximum: Float): Float = value.coerceIn(minimum, maximum)

    /** coerceIn(value, range) */
    @JvmStatic
    fun q(value: Int, range: ClosedRange<Int>): Int = value.coerceIn(range)

    /** coerceIn(value, min, max) */
    @JvmStatic
    fun p(value: Int, minimum: Int, maximum: Int): Int = value.coerceIn(minimum, maximum)
}
