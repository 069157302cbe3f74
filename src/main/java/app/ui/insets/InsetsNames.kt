package app.ui.insets

/** Binding (part 25, README, "The Compose binding"): foundation's PaddingValues under app.ui.insets (ComposableWrapper's content padding). */
typealias Padding = androidx.compose.foundation.layout.PaddingValues
