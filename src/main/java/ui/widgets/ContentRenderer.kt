/*
 * Holds the arguments of one of two color button composables so the call can be replayed through
 * the (Composer, Int) function interface. Each public constructor fixes the mode and stores its
 * color value in the shared source field. render later casts source back to the matching type and
 * forwards every stored field, with flags ORed with 1 and passed through updateChangedFlags. The
 * Int passed to render and invoke is not used.
 */
package ui.widgets

import app.fill.ColorSource
import settings.StrokeColor
import app.ui.compose.ComposeRuntime
import app.ui.compose.Composer
import app.compose.util.AppHelpers
import app.ui.modifier.Modifier2
import app.coroutine2.ColorButtons

// Mode 0 renders a toggle button for a color, mode 1 a button for a color source.
class ContentRenderer private constructor(
    val mode: Int,
    val modifier: Modifier2,
    val source: Any,
    val enabled: Boolean,
    val selected: Boolean,
    val onClick: () -> Unit,
    val elevation: Float,
    val size: Float,
    val flags: Int,
    val changed: Int
) : (Composer, Int) -> Unit {
    /**
     * The parameter names do not match how the values are used: transitionSpec becomes enabled,
     * contentAlignment becomes selected, and interactionSource becomes onClick.
     */
    constructor(
        modifier: Modifier2,
        style: StrokeColor,
        transitionSpec: Boolean,
        contentAlignment: Boolean,
        interactionSource: () -> Unit,
        elevation: Float,
        size: Float,
        flags: Int,
        changed: Int
    ) : this(
        mode = 0,
        modifier = modifier,
        source = style,
        enabled = transitionSpec,
        selected = contentAlignment,
        onClick = interactionSource,
        elevation = elevation,
        size = size,
        flags = flags,
        changed = changed
    )

    /**
     * Takes the color source first, unlike the mode-0 constructor, which takes the modifier first.
     */
    constructor(
        source: ColorSource,
        modifier: Modifier2,
        enabled: Boolean,
        selected: Boolean,
        onClick: () -> Unit,
        elevation: Float,
        size: Float,
        flags: Int,
        changed: Int
    ) : this(
        mode = 1,
        modifier = modifier,
        source = source,
        enabled = enabled,
        selected = selected,
        onClick = onClick,
        elevation = elevation,
        size = size,
        flags = flags,
        changed = changed
    )

    fun render(composer: Composer, changed: Int) {
        // Any mode other than 0 takes the ColorSource path, so source must hold the type its
        // constructor stored or the cast fails.
        when (this.mode) {
            0 -> AppHelpers.ToggleButton(
                this.modifier,
                this.source as StrokeColor,
                this.enabled,
                this.selected,
                this.onClick,
                this.elevation,
                this.size,
                composer,
                ComposeRuntime.updateChangedFlags(this.flags or 1),
                this.changed
            )

            else -> ColorButtons.ColorButton(
                this.source as ColorSource,
                this.modifier,
                this.enabled,
                this.selected,
                this.onClick,
                this.elevation,
                this.size,
                composer,
                ComposeRuntime.updateChangedFlags(this.flags or 1),
                this.changed
            )
        }
    }

    override fun invoke(p1: Composer, p2: Int) {
        this.render(p1, p2)
    }
}
