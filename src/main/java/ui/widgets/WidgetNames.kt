package ui.widgets

// Binding: a colour control's value is Compose's Color.
typealias ColorValue = androidx.compose.ui.graphics.Color
