package widgets

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import spacing.Spacers
import androidx.compose.material.icons.filled.Add
import androidx.compose.foundation.layout.height
import androidx.compose.ui.unit.dp

// Binding (README, "The Compose binding"): foundation-layout's Spacer in compiled form (spacing.Spacers),
// under the asset library's name.

object Widgets {
    @JvmStatic
    fun spacer(modifier: Modifier, composer: Composer, changed: Int) = Spacers.spacer(modifier, composer, changed)

    /**
     * The timeline's main-track action slot (app.actions2.TimelineLambda): an add button a track row
     * high; a tap hands [action] the click (Unit).
     */
    @JvmStatic
    fun actionSlot(modifier: Modifier, action: Function1<Any?, Any?>, composer: Composer, @Suppress("UNUSED_PARAMETER") changed: Int) =
        controls.Controls.compose(composer) {
            androidx.compose.material3.IconButton(
                onClick = { action.invoke(Unit) },
                modifier = modifier.then(Modifier.height(tracks.TrackMetrics.ROW_HEIGHT.dp)),
            ) {
                androidx.compose.material3.Icon(
                    androidx.compose.material.icons.Icons.Filled.Add,
                    androidx.compose.ui.res.stringResource(ly.img.android.pesdk.ui.R.string.card_action_label),
                )
            }
        }

    /**
     * ToggleRow's checkbox: material3's Checkbox followed by its content in a row
     * (material.CheckboxCalls.checkboxRow); the nulls the compiled call leaves (modifier,
     * interaction source, padding) take their defaults.
     */
    @JvmStatic
    fun checkbox(
        checked: Boolean, onCheckedChange: ((Any?) -> Unit)?, modifier: Modifier?, enabled: Boolean,
        @Suppress("UNUSED_PARAMETER") interactionSource: Any?, colors: androidx.compose.material3.CheckboxColors?,
        @Suppress("UNUSED_PARAMETER") contentPadding: Any?, content: Function2<*, *, *>, composer: Composer,
        @Suppress("UNUSED_PARAMETER") changed: Int, @Suppress("UNUSED_PARAMETER") defaults: Int,
    ) = material.CheckboxCalls.checkboxRow(checked, onCheckedChange, modifier, enabled, colors, content, composer)

    /**
     * AssetPlaceholder's circle colour: Compose's Color.copy in its defaults-mask form; bit 1 leaves
     * alpha (the only slot the call could give) as it is, so the packed colour comes back unchanged.
     */
    @JvmStatic
    fun tintColor(color: Long, @Suppress("UNUSED_PARAMETER") defaults: Int): Long = color

    /** The status panel (app.ui.compose4.ContentLambda kind 18): it hands its state to the event callback when tapped. */
    @JvmStatic
    fun statusPanel(state: status.StatusState, onEvent: (Any?) -> Any?, composer: Composer, changed: Int) =
        screens.Screens.statePanel("statusPanel", state, onEvent, composer, changed)

    /** A menu row's trailing arrow: material's auto-mirrored KeyboardArrowRight. */
    @JvmStatic
    fun arrowIcon(): androidx.compose.ui.graphics.vector.ImageVector =
        androidx.compose.material.icons.Icons.AutoMirrored.Filled.KeyboardArrowRight
}

/** screens.ViewModels (a view model from the composition's owner) under the name that app.actions2's timeline lambda calls. */
typealias ViewModels = screens.ViewModels
