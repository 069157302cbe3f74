/*
 * Shows a material3 selectable Surface whose content takes its colours from ColorStateLambda, in
 * compiled composable form, with the composer and change masks passed by hand.
 * SelectableSettingsSurface passes each value straight to SurfaceBody. SettingsSurface first swaps
 * in defaults for the parameters marked in its mask, and fixes the chip's label style, a 32 dp
 * minimum height and 8 dp horizontal padding. Both run their body inside a restart group and
 * register a restart lambda holding all their arguments, so recomposing that scope calls them
 * again with the same values.
 */
package app.compose.indicator

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

// Binding (README, "The Compose binding"): a selectable surface's elevation in each
// interaction state, and its outline.
typealias SettingsBorder = ElevationSpec

/**
 * The outline that SettingsSurface takes as bus and that SurfaceBody hands to Surface as its
 * border.
 */
typealias SurfaceOutline = BorderStroke

/**
 * A clickable, selectable surface whose content (ColorStateLambda) takes its colours from [colors]
 * by enabled and checked; its restart is SurfaceLambda.
 */
@Suppress("UNCHECKED_CAST")
fun SelectableSettingsSurface(
    checked: Boolean,
    modifier: Modifier,
    onClick: Function0<Unit>,
    enabled: Boolean,
    content: Function2<Composer, Int, Unit>,
    textStyle: TextStyle,
    icon: Function2<Composer, Int, Unit>?,
    label: Function2<Composer, Int, Unit>?,
    badge: Function2<Composer, Int, Unit>?,
    shape: Shape,
    colors: SettingsSurfaceColors,
    elevation: SettingsBorder?,
    border: BorderStroke?,
    minHeight: Dp,
    padding: PaddingValues,
    interactionSource: MutableInteractionSource,
    composer: Composer,
    changed: Int,
    changed1: Int,
) {
    val restart = composer.startRestartGroup(-1336140270)
    // After compilation a composable lambda takes a composer and a change mask, so the cast below
    // can call it directly in the restart group; the 0 mask leaves every argument's change state
    // unknown.
    val body: @Composable () -> Unit = {
        SurfaceBody(
            enabled, modifier, onClick, checked, content, textStyle, icon, label, badge, shape, colors, elevation, border, minHeight,
            padding, interactionSource,
        )
    }
    (body as (Composer, Int) -> Unit)(restart, 0)
    // endRestartGroup gives null when nothing in the group can be invalidated; otherwise
    // SurfaceLambda reruns this function with the same arguments and masks.
    restart.endRestartGroup()?.updateScope(
        SurfaceLambda(
            checked, modifier, onClick, enabled, content, textStyle, icon, label, badge, shape, colors, elevation, border, minHeight,
            padding, interactionSource, changed, changed1,
        )
    )
}

/**
 * SelectableSettingsSurface with the label style, height and padding of a settings chip; the bits of
 * [default] (one a parameter, in order) mark the parameters that take their defaults. As in
 * SelectableSettingsSurface, the first Boolean (the one without a default) is the checked state
 * and the fifth parameter (enabled unless given) the enabled one. Its restart is StyledSurfaceLambda.
 */
@Suppress("UNCHECKED_CAST")
fun SettingsSurface(
    enabled: Boolean,
    onClick: Function0<Unit>,
    content: Function2<Composer, Int, Unit>,
    modifier: Modifier,
    checked: Boolean,
    icon: Function2<Composer, Int, Unit>?,
    label: Function2<Composer, Int, Unit>?,
    badge: Function2<Composer, Int, Unit>?,
    mode: Shape,
    type: SettingsSurfaceColors,
    border: SettingsBorder?,
    bus: SurfaceOutline?,
    contentPadding: MutableInteractionSource,
    composer: Composer,
    changed: Int,
    changed1: Int,
    default: Int,
) {
    val restart = composer.startRestartGroup(1929563124)
    // True when the parameter at index was passed, meaning its bit in default is clear; infix and
    // binds tighter than ==. Indices 0, 1, 2, 8 and 9 are never tested, so those arguments are
    // always used as passed. Example: default 0x48 sets bits 3 and 6, so modifier becomes the
    // plain Modifier and label becomes null, while the rest stand.
    fun given(index: Int) = default and (1 shl index) == 0
    // When no interaction source is passed, remember keeps the same fallback source across
    // recompositions of this group instead of making a new one each time.
    val body: @Composable () -> Unit = {
        SurfaceBody(
            enabled = if (given(4)) checked else true,
            modifier = if (given(3)) modifier else Modifier,
            onClick = onClick,
            checked = enabled,
            content = content,
            textStyle = MaterialTheme.typography.labelLarge,
            icon = if (given(5)) icon else null,
            label = if (given(6)) label else null,
            badge = if (given(7)) badge else null,
            shape = mode,
            colors = type,
            elevation = if (given(10)) border else null,
            border = if (given(11)) bus else null,
            minHeight = 32.dp,
            padding = PaddingValues(horizontal = 8.dp),
            interactionSource = if (given(12)) contentPadding else remember { MutableInteractionSource() },
        )
    }
    (body as (Composer, Int) -> Unit)(restart, 0)
    // The restart carries default too, so a rerun applies the same defaults again.
    restart.endRestartGroup()?.updateScope(
        StyledSurfaceLambda(
            enabled, onClick, content, modifier, checked, icon, label, badge, mode, type, border, bus, contentPadding, changed, changed1,
            default,
        )
    )
}

@Composable
private fun SurfaceBody(
    enabled: Boolean,
    modifier: Modifier,
    onClick: Function0<Unit>,
    checked: Boolean,
    content: Function2<Composer, Int, Unit>,
    textStyle: TextStyle,
    icon: Function2<Composer, Int, Unit>?,
    label: Function2<Composer, Int, Unit>?,
    badge: Function2<Composer, Int, Unit>?,
    shape: Shape,
    colors: SettingsSurfaceColors,
    elevation: SettingsBorder?,
    border: BorderStroke?,
    minHeight: Dp,
    padding: PaddingValues,
    interactionSource: MutableInteractionSource,
) {
    // tonalElevation takes the spec's default elevation, or 0 dp when no spec is given.
    Surface(
        selected = checked,
        onClick = onClick,
        modifier = modifier,
        enabled = enabled,
        shape = shape,
        tonalElevation = elevation?.defaultElevation ?: 0.dp,
        border = border,
        interactionSource = interactionSource,
    ) {
        // ColorStateLambda is built from the colours and states, then invoked on the current
        // composer with a 0 change mask inside Surface's content.
        ColorStateLambda(colors, enabled, checked, 0, 0, content, textStyle, icon, label, badge, minHeight, padding)
            .invoke(androidx.compose.runtime.currentComposer, 0)
    }
}
