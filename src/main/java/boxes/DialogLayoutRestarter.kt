/*
 * Re-runs the dialog layout when Compose restarts its group, by calling AppHelpers.DialogLayout
 * again with the modifier, content and flags captured at the first call.
 */
package boxes

import androidx.compose.runtime.Composer
import app.compose.util.AppHelpers
import app.ui.compose.ComposeRuntime.updateChangedFlags

import androidx.compose.ui.Modifier

class DialogLayoutRestarter(
    private val modifier: Modifier?,
    private val content: Function2<*, *, *>,
    private val changed: Int,
    private val defaults: Int,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : (Composer, Int) -> Unit {
    /**
     * The captured changed flags get bit 1 set before they are passed on, and the incoming int is
     * ignored.
     */
    override fun invoke(composer: Composer, ignored: Int) =
        AppHelpers.DialogLayout(modifier, content, composer, updateChangedFlags(changed or 1), defaults)
}
