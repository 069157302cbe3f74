package app.text.style

// Binding (README, "The Compose binding"): Compose UI's text alignment and decoration under
// the names that the swipe package's text restart lambdas give them.
typealias TextAlign2 = androidx.compose.ui.text.style.TextAlign

typealias TextDecoration2 = androidx.compose.ui.text.style.TextDecoration
