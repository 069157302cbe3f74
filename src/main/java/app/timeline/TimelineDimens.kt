package app.timeline

/**
 * The timeline's sizes in dp: a track's size, the spacing around it and the paddings before and
 * after the tracks. No code gives them; they are the values ActionLambda's own example uses.
 */
object TimelineDimens {
    const val itemWidth: Float = 40f
    const val spacing: Float = 4f
    const val startPadding: Float = 8f
    const val endPadding: Float = 8f
}
