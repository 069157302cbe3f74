package app.adapters

// Binding (part 23, COMPOSE-BINDING.md): Compose UI's LayoutDirection.

typealias LayoutDirection = androidx.compose.ui.unit.LayoutDirection
