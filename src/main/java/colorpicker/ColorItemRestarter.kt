/*
 * Stores AppHelpers.ColorItem's arguments, and each invoke composes ColorItem again with them.
 */
package colorpicker

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.compose.util.AppHelpers
import app.ui.compose.ComposeRuntime.updateChangedFlags

class ColorItemRestarter(
    private val modifier: Modifier?,
    private val color: Color?,
    private val selected: Boolean,
    private val highlighted: Boolean,
    private val onClick: Function0<*>?,
    private val size: Float,
    private val borderWidth: Float,
    private val changed: Int,
    private val defaults: Int,
) : (Composer, Int) -> Unit {
    /**
     * Ignores the passed flags. It sets bit 0 of the stored changed before updateChangedFlags and
     * passes defaults unchanged.
     */
    override fun invoke(composer: Composer, ignored: Int) = AppHelpers.ColorItem(
        modifier, color, selected, highlighted, onClick, size, borderWidth, composer, updateChangedFlags(changed or 1), defaults
    )
}
