package app.ui.unit

// Binding (README, "The Compose binding"): Compose's unit names (app/ui4's compiled cards).

typealias ScreenDensity = androidx.compose.ui.unit.Density

typealias Direction = androidx.compose.ui.unit.LayoutDirection

typealias Density = androidx.compose.ui.unit.Density

typealias Dp = androidx.compose.ui.unit.Dp

/** Density.toPx of a dp value given as a plain float (the canvas menu's placement). */
fun androidx.compose.ui.unit.Density.toPx(dp: Float): Float = androidx.compose.ui.unit.Dp(dp).toPx()
/** Compose UI's MeasureScope (app.swipe.ComposeLambda's kind 1), and a pixel count in dp at its density. */
typealias MeasureScope = androidx.compose.ui.layout.MeasureScope

fun MeasureScope.toDp(px: Int): androidx.compose.ui.unit.Dp = px.toDp()
