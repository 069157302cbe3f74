package colors

/** Binding (part 23, README, "The Compose binding"): Compose's Color, built from its packed value. */
typealias ColorValue = androidx.compose.ui.graphics.Color
