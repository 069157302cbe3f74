package app.ui.layout

/** Binding (part 25, README, "The Compose binding"): Compose UI's Modifier under app.ui.layout (ComposableWrapper). */
typealias Modifier = androidx.compose.ui.Modifier

/** Compose UI's Alignment under app.ui.layout (app.swipe.ComposeLambda, part 25). */
typealias Alignment = androidx.compose.ui.Alignment
