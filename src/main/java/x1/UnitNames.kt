package x1

// Binding (README, "The Compose binding"): Compose's unit names under x1: b_2 Density, j_2 LayoutDirection.

typealias b_2 = androidx.compose.ui.unit.Density

typealias j_2 = androidx.compose.ui.unit.LayoutDirection

// d_2 a Dp, a its value in dp.
typealias d_2 = androidx.compose.ui.unit.Dp

val androidx.compose.ui.unit.Dp.a: Float
    get() = value

// a(value, dp): whether an elevation's value in dp is that Dp (IndicatorBorderCoroutine).
fun androidx.compose.ui.unit.Dp.Companion.a(value: Float, other: androidx.compose.ui.unit.Dp): Boolean =
    androidx.compose.ui.unit.Dp(value) == other

// Q(dp): a value in dp as pixels at this density (Density.toPx).
fun androidx.compose.ui.unit.Density.Q(dp: Float): Float = dp * density
