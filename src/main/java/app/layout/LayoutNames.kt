package app.layout

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Dp

// Binding (README, "The Compose binding"): Compose UI's layout names, and the placement calls that
// the compiled bodies make on the placement scope.

typealias PlacementContext = Placeable.PlacementScope

typealias PlacedItem = Placeable

typealias MeasureContext = MeasureScope

typealias LayoutChild = Measurable

/** A dp length (compiled: its float) in whole pixels, as `roundToPx`. */
fun MeasureScope.toPixels(dp: Float): Int = Dp(dp).roundToPx()

fun MeasureScope.toPixels(dp: Dp): Int = dp.roundToPx()

/** `child.parentData()`: the data that the child's modifiers left for its parent. */
fun Measurable.parentData(): Any? = parentData

/** `place(placeable, x, y, zIndex)` in this placement scope. */
fun Placeable.PlacementScope.place(placeable: Placeable, x: Int, y: Int, zIndex: Float) = placeable.place(x, y, zIndex)

/** `placeRelative(placeable, x, y)`: mirrored in a right-to-left layout. */
fun Placeable.PlacementScope.placeRelative(placeable: Placeable, x: Int, y: Int) = placeable.placeRelative(x, y)

/** `placeWithLayer(placeable, x, y, layerBlock, mask)`: compiled defaults, bit 2 zIndex, bit 3 the layer block. */
fun Placeable.PlacementScope.placeWithLayer(
    placeable: Placeable,
    x: Int,
    y: Int,
    layerBlock: (androidx.compose.ui.graphics.GraphicsLayerScope.() -> Unit)?,
    mask: Int,
) {
    val block = if (mask and 8 != 0 || layerBlock == null) { _: androidx.compose.ui.graphics.GraphicsLayerScope -> } else layerBlock
    placeable.placeWithLayer(x, y, 0f, block)
}
