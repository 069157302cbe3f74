package ui.support

// Binding (README, "The Compose binding"): Compose UI's PopupPositionProvider under ui.support.B_2.
typealias B_2 = androidx.compose.ui.window.PopupPositionProvider
