package app.popup

// Binding (README, "The Compose binding"): a popup's settings are Compose UI's
// PopupProperties (ContentDispatcher's dropdown menu).
typealias PopupSettings = androidx.compose.ui.window.PopupProperties
