package app.ui.modifier

/** Binding (README, "The Compose binding"): Compose UI's Modifier, as a switch row and a text field take it. */
typealias UiModifier = androidx.compose.ui.Modifier
