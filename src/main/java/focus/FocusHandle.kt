package focus

// Binding (README, "The Compose binding"): Compose UI's FocusRequester under the name that
// app.actions2's timeline lambda remembers it by.
typealias FocusHandle = androidx.compose.ui.focus.FocusRequester
