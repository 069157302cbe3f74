package app.page

import androidx.compose.foundation.interaction.FocusInteraction
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.MutableInteractionSource

// Binding (README, "The Compose binding"): a focusable's interactions. The held page is the focus
// interaction (FocusInteraction.Focus), its wrapper the unfocus that ends it (FocusInteraction.Unfocus),
// and the param entry the interaction source they are emitted to (release = emit).

typealias PageHolder = FocusInteraction.Focus

typealias PageWrapper = FocusInteraction.Unfocus

typealias ParamEntry = MutableInteractionSource

suspend fun MutableInteractionSource.release(interaction: Interaction) = emit(interaction)
