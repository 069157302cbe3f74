package P0

// Binding (README, "The Compose binding"): Compose UI's FocusRequester (l_2).
typealias l_2 = androidx.compose.ui.focus.FocusRequester

