package app.popup

// Binding (part 25, README, "The Compose binding"): a popup's settings are Compose UI's
// PopupProperties (ContentDispatcher's dropdown menu).
typealias PopupSettings = androidx.compose.ui.window.PopupProperties
