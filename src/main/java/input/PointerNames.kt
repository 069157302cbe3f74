package input

/** Binding (README, "The Compose binding"): Compose UI's pointer input scope. */
typealias PointerInputScope = androidx.compose.ui.input.pointer.PointerInputScope
