package app.ranges

/** A closed range of floats (a slider's value range). */
class FloatBounds(override val start: Float, override val endInclusive: Float) : ClosedFloatingPointRange<Float> {
    override fun lessThanOrEquals(a: Float, b: Float): Boolean = a <= b
}
