package app.ui.modifier

/** Binding (README, "The Compose binding"): Compose UI's Modifier. */
typealias Modifier2 = androidx.compose.ui.Modifier
