package unit

// Binding (README, "The Compose binding"): Compose UI's unit types.

typealias Density = androidx.compose.ui.unit.Density

typealias Dp = androidx.compose.ui.unit.Dp
