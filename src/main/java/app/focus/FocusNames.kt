package app.focus

// Binding (README, "The Compose binding"): Compose UI's FocusState, as a focus-changed callback gets it.

typealias FocusState = androidx.compose.ui.focus.FocusState

fun androidx.compose.ui.focus.FocusState.hasFocus(): Boolean = hasFocus

// A focusable's focus requester (SemanticsValueReader): check requests the focus.
typealias FocusChecker = androidx.compose.ui.focus.FocusRequester

fun androidx.compose.ui.focus.FocusRequester.check() {
    requestFocus()
}
