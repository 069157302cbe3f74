package app.insets

/**
 * Insets of the editor canvas, in pixels: the system bars' insets, and the space the canvas keeps
 * free on each side (EditorController's layout state).
 */
data class EdgeInsets(
    val left: Float,
    val top: Float,
    val right: Float,
    val bottom: Float,
) {
    /** These insets grown by the padding: horizontal on the left and right, vertical on top and bottom. */
    fun withPadding(horizontal: Float, vertical: Float): EdgeInsets =
        EdgeInsets(left + horizontal, top + vertical, right + horizontal, bottom + vertical)

    companion object {
        @JvmField
        val ZERO = EdgeInsets(0f, 0f, 0f, 0f)
    }
}
