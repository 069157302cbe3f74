package colors

/** Binding (part 23, COMPOSE-BINDING.md): Compose's Color, built from its packed value. */
typealias ColorValue = androidx.compose.ui.graphics.Color
