package app.interaction

// Binding: foundation's MutableInteractionSource (a slider's interactions: ContentWrapper).
typealias InteractionSource2 = androidx.compose.foundation.interaction.MutableInteractionSource

// An interaction source that is only read, events its interactions (LoadAndCollect).
typealias InteractionHolder = androidx.compose.foundation.interaction.InteractionSource

fun InteractionHolder.events() = interactions

// Binding: the interactions that an elevation animates between (SelectAnimation).
typealias InteractionEvent = androidx.compose.foundation.interaction.Interaction

typealias PressEvent = androidx.compose.foundation.interaction.PressInteraction.Press

typealias HoverEvent = androidx.compose.foundation.interaction.HoverInteraction.Enter

typealias FocusEvent = androidx.compose.foundation.interaction.FocusInteraction.Focus

// The slider's interaction source in its older form's restart (app.swipe.SliderLambda).
typealias ParamEntry = androidx.compose.foundation.interaction.MutableInteractionSource
