/*
 * Forwards a float to onChange only when it differs from current and drops equal values; both kind
 * branches behave the same way.
 */
package app.swipe

class ChangeFilter(
    val current: Float,
    val onChange: (Float) -> Unit,
    val kind: Int
) : Function1<Float, Unit> {
    fun filter(value: Float) =
        when (kind) {
            0 -> if (value != current) onChange(value) else Unit
            else -> if (value != current) onChange(value) else Unit
        }


    override fun invoke(p1: Float) {
        filter(p1)
    }
}
