/*
 * Replays a call to AppContextHolder.textField with all captured arguments, acting as a composable
 * lambda.
 */
package app.ui3

import app.compose.indicator.ImageSourceCallback
import app.fields.AppContextHolder
import androidx.compose.ui.graphics.Shape as StrokeColor
import app.handlers.ActionHandler
import app.interaction.Modifier2
import app.text.FieldValue
import app.text.PanelState
import app.ui.compose.ComposeRuntime
import app.ui.compose.UiComposer
import app.ui.modifier.UiModifier

class TextFieldWrapper(
    val style: FieldValue,
    val onValueChange: ActionHandler,
    val onFocusChange: ActionHandler,
    val state: UiModifier,
    val leading: Function2<UiComposer, Int, Unit>?,
    val trailing: Function2<UiComposer, Int, Unit>?,
    val label: Function2<UiComposer, Int, Unit>?,
    val transformation: PanelState,
    val enabled: Boolean,
    val flags: Int,
    val interactionSource: Modifier2,
    val shape: StrokeColor,
    val colors: ImageSourceCallback,
    val changedFlags: Int,
    val defaultFlags: Int,
    val extraFlags: Int,
) : Function2<UiComposer, Int, Unit> {

    /**
     * The incoming p2 mask is not used. Only changedFlags gets bit 0x1 forced on before
     * updateChangedFlags. defaultFlags go through updateChangedFlags as stored, and extraFlags are
     * passed untouched, so keep these three in this order when adding parameters.
     */
    override fun invoke(p1: UiComposer, p2: Int) {
        AppContextHolder.textField(
            style, onValueChange, onFocusChange, state, leading, trailing, label,
            transformation, enabled, flags, interactionSource, shape, colors,
            p1, ComposeRuntime.updateChangedFlags(changedFlags or 0x1),
            ComposeRuntime.updateChangedFlags(defaultFlags), extraFlags
        )
    }
}
