package app.util

/** Range helpers of the editor's sliders. */
object Ranges {
    /** The value held within [min]..[max]. */
    @JvmStatic
    fun clamp(value: Float, min: Float, max: Float): Float = value.coerceIn(min, max)
}
