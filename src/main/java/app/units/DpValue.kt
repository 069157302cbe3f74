package app.units

// Binding (README, "The Compose binding"): Compose's Dp under the name the timeline's derived width
// gives it (DpValue(width) is Dp(width)).
typealias DpValue = androidx.compose.ui.unit.Dp
