package colors

/** Binding (README, "The Compose binding"): Compose's Color, built from its packed value. */
typealias ColorValue = androidx.compose.ui.graphics.Color
