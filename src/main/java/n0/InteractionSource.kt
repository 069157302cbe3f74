package n0

// Binding (part 30, README, "The Compose binding"): foundation's MutableInteractionSource under the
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
