package app.util

/** Number helpers of the editor's layout code. */
object NumberUtils {
    /** The count as a float, at most [max] (the timeline shows at most 2.5 tracks before it scrolls). */
    @JvmStatic
    fun bounded(count: Int, max: Float): Float = minOf(count.toFloat(), max)
}
