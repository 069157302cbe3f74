package app.ui.modifier

/** Binding (part 23, README, "The Compose binding"): Compose UI's Modifier. */
typealias Modifier2 = androidx.compose.ui.Modifier
