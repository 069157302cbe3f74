package steps

/**
 * The next stop of a stepped range: the previous one plus step while it stays in the range, then
 * null (the end of generateSequence). Kind 2 is the float range the crop ruler steps through.
 */
class StepLambda(
    val step: Int,
    val range: ClosedFloatingPointRange<Float>,
    val kind: Int,
) : (Float) -> Float? {
    override fun invoke(previous: Float): Float? {
        val next = previous + step
        return if (step > 0 && next <= range.endInclusive) next else null
    }
}
