package app.interaction

// Binding: foundation's MutableInteractionSource (a slider's interactions: ContentWrapper).
typealias InteractionSource2 = androidx.compose.foundation.interaction.MutableInteractionSource

// An interaction source that is only read, events its interactions (LoadAndCollect, part 25).
typealias InteractionHolder = androidx.compose.foundation.interaction.InteractionSource

fun InteractionHolder.events() = interactions
