package unit

// Binding (part 23, COMPOSE-BINDING.md): Compose UI's unit types.

typealias Density = androidx.compose.ui.unit.Density

typealias Dp = androidx.compose.ui.unit.Dp
