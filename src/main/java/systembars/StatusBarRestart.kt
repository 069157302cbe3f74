/*
 * Calls SystemBarsTint again with its saved colour and changed flags whenever its group is
 * restarted.
 */
package systembars

import androidx.compose.runtime.Composer
import app.assets.SystemBarsTint
import app.ui.compose.updateChangedFlags

/** Restart block of SystemBarsTint. */
class StatusBarRestart(
    private val changed: Int,
    private val color: Long,
) : (Composer, Int) -> Unit {
    /**
     * The Int argument goes unused; the saved flags get their lowest bit set before
     * updateChangedFlags.
     */
    override fun invoke(composer: Composer, ignored: Int) =
        SystemBarsTint(color, composer, updateChangedFlags(changed or 1))
}
