package app.ui.layout

/** Binding (part 25, README, "The Compose binding"): Compose UI's Modifier under app.ui.layout (ComposableWrapper). */
typealias Modifier = androidx.compose.ui.Modifier
