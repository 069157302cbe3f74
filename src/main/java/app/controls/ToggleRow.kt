package app.controls

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonElevation
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import compat.SwipeCalls

// Binding (README, "The Compose binding"): material3's Button in compiled form without its
// content padding, which takes the default (PanelContent kind 1): onClick, modifier, enabled, shape,
// colours, elevation, border, interaction source, the row's content.
fun ToggleRow(
    onClick: () -> Unit, modifier: Modifier?, enabled: Boolean, shape: Shape?, colors: ButtonColors?, elevation: ButtonElevation?,
    border: BorderStroke?, interactionSource: MutableInteractionSource?, content: Function3<Any?, Any?, Any?, Any?>, composer: Composer,
    changed: Int, defaults: Int,
) = SwipeCalls.button(onClick, modifier, enabled, shape, colors, elevation, border, interactionSource, content, composer, changed, defaults)
