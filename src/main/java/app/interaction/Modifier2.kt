package app.interaction

/** Binding (README, "The Compose binding"): foundation's MutableInteractionSource, as a switch row and a text field take it. */
typealias Modifier2 = androidx.compose.foundation.interaction.MutableInteractionSource
