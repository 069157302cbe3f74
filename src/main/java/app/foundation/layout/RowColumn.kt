package app.foundation.layout

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.LayoutDirection

// A row's or column's measured state (Compose keeps these internal), as DispatchingFunction's
// placement body (id 7) reads it: orientation 1 lays the children out along x (a row).

/** Where a child sits across the main axis, given the room left and the layout direction. */
fun interface CrossAxisAlignment {
    fun align(size: Int, layoutDirection: LayoutDirection, placeable: Placeable): Int
}

/** A child's row/column data (weight, fill, its own cross-axis alignment). */
class RowColumnParentData(
    var weight: Float = 0f,
    var fill: Boolean = true,
    var crossAxisAlignment: CrossAxisAlignment? = null,
)

/** The children of one row or column and their placeables once measured. */
class RowColumnHelper(
    val orientation: Int,
    val crossAxisAlignment: CrossAxisAlignment,
    val measurables: List<Measurable>,
    val placeables: Array<Placeable?>,
) {
    /** The child's extent across the main axis. */
    fun crossAxisSize(placeable: Placeable): Int = if (orientation == 1) placeable.height else placeable.width
}

/** The measured children from startIndex (inclusive) to endIndex and their main-axis positions. */
class RowColumnResult(
    val mainAxisSize: Int,
    val crossAxisSize: Int,
    val startIndex: Int,
    val endIndex: Int,
    val mainAxisPositions: IntArray,
)
