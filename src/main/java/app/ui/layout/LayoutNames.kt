package app.ui.layout

/** Binding (README, "The Compose binding"): Compose UI's Modifier under app.ui.layout (ComposableWrapper). */
typealias Modifier = androidx.compose.ui.Modifier

/** Compose UI's Alignment under app.ui.layout (app.swipe.ComposeLambda). */
typealias Alignment = androidx.compose.ui.Alignment
