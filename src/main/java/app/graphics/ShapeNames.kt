package app.graphics

// Binding (README, "The Compose binding"): a shape is Compose's Shape (ButtonBox).
typealias Shape2 = androidx.compose.ui.graphics.Shape
