package app.lambda

// Binding (README, "The Compose binding"): g0_2.a(interactionSource, modifier, enabled),
// Modifier.focusable.

import androidx.compose.foundation.focusable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.ui.Modifier

object g0_2 {
    @JvmStatic
    fun a(interactionSource: MutableInteractionSource?, modifier: Modifier, enabled: Boolean): Modifier =
        modifier.focusable(enabled, interactionSource)
}
