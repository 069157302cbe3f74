package app.interaction

// Binding: foundation's MutableInteractionSource (a slider's interactions: ContentWrapper).
typealias InteractionSource2 = androidx.compose.foundation.interaction.MutableInteractionSource
