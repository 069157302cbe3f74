package app.ui.modifier

/** Binding (part 23, COMPOSE-BINDING.md): Compose UI's Modifier. */
typealias Modifier2 = androidx.compose.ui.Modifier
