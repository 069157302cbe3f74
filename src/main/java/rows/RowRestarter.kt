/*
 * Re-runs AppHelpers.OptionItem on a given composer with the option data, handler and flags
 * captured at construction.
 */
package rows

import androidx.compose.runtime.Composer
import app.compose.util.AppHelpers
import app.ui.compose.ComposeRuntime.updateChangedFlags

import options.OptionData

class RowRestarter(
    private val data: OptionData,
    private val onEvent: Function1<Any?, Any?>,
    private val changed: Int,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : (Composer, Int) -> Unit {
    /**
     * The incoming int is ignored; the stored flags get their lowest bit set before
     * updateChangedFlags, so 6 becomes 7.
     */
    override fun invoke(composer: Composer, ignored: Int) =
        AppHelpers.OptionItem(data, onEvent, composer, updateChangedFlags(changed or 1))
}
