package measure

// Binding (README, "The Compose binding"): Compose UI's measure scope and subcompose state.

typealias MeasureScope = androidx.compose.ui.layout.MeasureScope

/** Density.roundToPx of a Dp, as the files call it. */
fun androidx.compose.ui.unit.Density.roundToPx(dp: androidx.compose.ui.unit.Dp): Int = dp.roundToPx()

typealias SubcomposeState = androidx.compose.ui.layout.SubcomposeLayoutState

typealias MeasurePolicy = androidx.compose.ui.layout.MeasurePolicy

typealias SubcomposeMeasureScope = androidx.compose.ui.layout.SubcomposeMeasureScope

typealias Placeable = androidx.compose.ui.layout.Placeable

typealias PlacementScope = androidx.compose.ui.layout.Placeable.PlacementScope

typealias LayoutCoordinates = androidx.compose.ui.layout.LayoutCoordinates

/** LayoutCoordinates.size, packed (width in the high 32 bits, height in the low), as the sheet reads it. */
fun androidx.compose.ui.layout.LayoutCoordinates.getSize(): Long = size.width.toLong() shl 32 or (size.height.toLong() and 0xffffffffL)

/** placeRelativeWithLayer(placeable, x, y, layerBlock, zIndex) in compiled form: mask bit 8 takes the default (no) layer block. */
fun placeRelativeWithLayer(
    scope: androidx.compose.ui.layout.Placeable.PlacementScope,
    placeable: androidx.compose.ui.layout.Placeable,
    x: Int,
    y: Int,
    layerBlock: (androidx.compose.ui.graphics.GraphicsLayerScope.() -> Unit)?,
    @Suppress("UNUSED_PARAMETER") defaults: Int,
) = with(scope) { placeable.placeRelativeWithLayer(x, y, layerBlock = layerBlock ?: {}) }
