package graphics

// Binding (README, "The Compose binding"): Compose's SolidColor brush.

typealias SolidColorBrush = androidx.compose.ui.graphics.SolidColor
