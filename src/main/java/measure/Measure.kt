package measure

// Binding (part 23, README, "The Compose binding"): Compose UI's measure scope and subcompose state.

typealias MeasureScope = androidx.compose.ui.layout.MeasureScope

/** Density.roundToPx of a Dp, as the files call it. */
fun androidx.compose.ui.unit.Density.roundToPx(dp: androidx.compose.ui.unit.Dp): Int = dp.roundToPx()

typealias SubcomposeState = androidx.compose.ui.layout.SubcomposeLayoutState

typealias MeasurePolicy = androidx.compose.ui.layout.MeasurePolicy

typealias SubcomposeMeasureScope = androidx.compose.ui.layout.SubcomposeMeasureScope
