/*
 * Holds ColorPickerScreen's arguments so that the screen can be called again with them when its
 * scope restarts.
 */
package material

import androidx.compose.runtime.Composer
import app.assets.ColorPickerScreen
import app.ui.compose.updateChangedFlags

/** Restart block of ColorPickerScreen. */
class ColorPickerRestart(
    private val color: Long,
    private val title: String,
    private val showAlpha: Boolean,
    private val onBack: Function0<*>,
    private val onColorChange: (Any?) -> Unit,
    private val onEvent: (Any?) -> Unit,
    private val changed: Int,
    private val defaults: Int,
) : (Composer, Int) -> Unit {
    /**
     * Ignores the flags that are passed in: the stored changed flags, with their lowest bit set,
     * go through updateChangedFlags, and defaults pass as stored.
     */
    override fun invoke(composer: Composer, ignored: Int) = ColorPickerScreen(
        color, title, showAlpha, onBack, onColorChange, onEvent, composer, updateChangedFlags(changed or 1), defaults,
    )
}
