package R0

// Binding (README, "The Compose binding"): Compose's graphics Canvas under R0.q_2 for Kotlin callers.
typealias q_2 = androidx.compose.ui.graphics.Canvas
