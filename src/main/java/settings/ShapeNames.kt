package settings

/** Binding (README, "The Compose binding"): Compose UI's Shape. */
typealias Shape = androidx.compose.ui.graphics.Shape
