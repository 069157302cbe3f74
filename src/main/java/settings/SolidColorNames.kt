package settings

// Binding (README, "The Compose binding"): Compose's SolidColor brush (an icon path's fill).

typealias SolidColor = androidx.compose.ui.graphics.SolidColor
