package app.units

// Binding (README, "The Compose binding"): Compose's Density under the name FunctionAdapter gives it.
typealias Density = androidx.compose.ui.unit.Density
