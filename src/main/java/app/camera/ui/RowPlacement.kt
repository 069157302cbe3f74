package app.camera.ui

import androidx.compose.ui.layout.Placeable
import d1.Measured

/**
 * RowLayoutPolicy's placement: the grown second child ([around], measured [spacing] larger on each
 * side) centred behind the first ([content]) at the origin.
 */
class RowPlacement(
    val cellSize: Int,
    val spacing: Int,
    val padding: Int,
    val kind: Int,
    val around: Measured,
    val content: Measured,
) : (Placeable.PlacementScope) -> Unit {
    override fun invoke(scope: Placeable.PlacementScope) = with(scope) {
        around.placeable.placeRelative(-spacing, -spacing)
        content.placeable.placeRelative(0, 0)
    }
}
