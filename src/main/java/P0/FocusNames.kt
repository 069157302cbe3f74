package P0

// Binding (README, "The Compose binding"): Compose UI's FocusRequester (l_2) and
// FocusManager (e_2).
typealias l_2 = androidx.compose.ui.focus.FocusRequester

typealias e_2 = androidx.compose.ui.focus.FocusManager
