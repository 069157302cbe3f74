package n0

// Binding (README, "The Compose binding"): foundation's MutableInteractionSource under the
// obfuscated name n0.m_2.

typealias m_2 = androidx.compose.foundation.interaction.MutableInteractionSource

// The focus interactions emitted to it: d_2 FocusInteraction.Focus, e_2 FocusInteraction.Unfocus;
// b = emit.
typealias d_2 = androidx.compose.foundation.interaction.FocusInteraction.Focus

typealias e_2 = androidx.compose.foundation.interaction.FocusInteraction.Unfocus

suspend fun m_2.b(interaction: androidx.compose.foundation.interaction.Interaction) = emit(interaction)

// A press and its release (the collectors' emits: SuspendingCollector, SuspendingInvoker).
typealias o_2 = androidx.compose.foundation.interaction.PressInteraction.Press

typealias p_2 = androidx.compose.foundation.interaction.PressInteraction.Release

/** An interaction source that is only read (a text field's). */
typealias l_2 = androidx.compose.foundation.interaction.InteractionSource

// The indicator's interactions: k_2 any interaction, h_2 a hover's enter, b_2 a drag's
// start (o_2(packed), a press at an Offset packed in a Long: PressNames.kt).
typealias k_2 = androidx.compose.foundation.interaction.Interaction

typealias h_2 = androidx.compose.foundation.interaction.HoverInteraction.Enter

typealias b_2 = androidx.compose.foundation.interaction.DragInteraction.Start
