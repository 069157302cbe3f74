package app.ui.compose4

// Binding (README, "The Compose binding"): foundation-layout's PaddingValues under the
// invented name c0_2.

typealias c0_2 = androidx.compose.foundation.layout.PaddingValues

// ui/widgets/PaddedContent's content padding and CanvasBlock's `leftPadding` read it under this name.
typealias SlotModifier = androidx.compose.foundation.layout.PaddingValues

fun androidx.compose.foundation.layout.PaddingValues.leftPadding(
    layoutDirection: androidx.compose.ui.unit.LayoutDirection
): androidx.compose.ui.unit.Dp = calculateLeftPadding(layoutDirection)

/** PaddingValues(start, top, end, bottom), in dp. */
fun d0_2(start: Float, top: Float, end: Float, bottom: Float): androidx.compose.foundation.layout.PaddingValues =
    androidx.compose.foundation.layout.PaddingValues(
        androidx.compose.ui.unit.Dp(start), androidx.compose.ui.unit.Dp(top), androidx.compose.ui.unit.Dp(end), androidx.compose.ui.unit.Dp(bottom)
    )
