package app.focus.responder

// Binding (README, "The Compose binding"): the focused item's BringIntoViewRequester (foundation), which a
// focus gain asks to bring the item into view.

typealias FocusResponder = androidx.compose.foundation.relocation.BringIntoViewRequester
