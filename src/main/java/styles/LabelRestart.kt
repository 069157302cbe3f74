/*
 * Re-runs StyledLabel with its captured arguments when Compose restarts that scope.
 */
package styles

import androidx.compose.runtime.Composer
import app.assets.StyledLabel
import app.ui.compose.updateChangedFlags
import ui.Modifier

/** Restart block of StyledLabel. */
class LabelRestart(
    private val style: LabelStyle,
    private val modifier: Modifier?,
    private val color: Long,
    private val changed: Int,
    private val defaults: Int,
) : (Composer, Int) -> Unit {
    /**
     * Ignores the incoming int; instead it ORs 1 into the captured changed flags and passes them
     * through updateChangedFlags.
     */
    override fun invoke(composer: Composer, ignored: Int) =
        StyledLabel(style, modifier, color, composer, updateChangedFlags(changed or 1), defaults)
}
