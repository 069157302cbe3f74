/*
 * Keeps the arguments of one ToggleRow or ToggleButton call so that Compose can re-run it on
 * recomposition. Each invoke replays the same arguments with the composer it is given.
 */
package toggles

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.assets.ToggleButton
import app.assets.ToggleRow
import app.ui.compose.updateChangedFlags

/** Restart block of ToggleRow. */
class CheckboxRestart(
    private val checked: Boolean,
    private val onCheckedChange: (Any?) -> Unit,
    private val enabled: Boolean,
    private val content: Function2<*, *, *>,
    private val changed: Int,
    private val defaults: Int,
) : (Composer, Int) -> Unit {
    /**
     * The int that Compose passes in is ignored. The stored changed flags get their lowest bit set
     * and go through updateChangedFlags, while defaults passes on unchanged.
     */
    override fun invoke(composer: Composer, ignored: Int) =
        ToggleRow(checked, onCheckedChange, enabled, content, composer, updateChangedFlags(changed or 1), defaults)
}

/** Restart block of ToggleButton. */
class ToggleRestart(
    private val modifier: Modifier,
    private val checked: Boolean,
    private val onCheckedChange: (Any?) -> Unit,
    private val enabled: Boolean,
    private val checkedColor: Long,
    private val content: Function2<*, *, *>,
    private val changed: Int,
    private val defaults: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, ignored: Int) =
        ToggleButton(modifier, checked, onCheckedChange, enabled, checkedColor, content, composer, updateChangedFlags(changed or 1), defaults)
}
