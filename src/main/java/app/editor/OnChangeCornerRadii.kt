package app.editor

/** Action carrying a shape's four corner radii. */
data class OnChangeCornerRadii(
    val topLeft: Float,
    val topRight: Float,
    val bottomRight: Float,
    val bottomLeft: Float,
) : EditorAction
