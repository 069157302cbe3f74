package app.layout

// Binding (README, "The Compose binding"): a padding is foundation's PaddingValues (ButtonBox).
typealias Padding2 = androidx.compose.foundation.layout.PaddingValues

// Window insets are foundation's WindowInsets (PanelContent's top app bar).
typealias WindowInsets2 = androidx.compose.foundation.layout.WindowInsets
