/*
 * Re-runs IndicatorDot when Compose restarts its scope, passing the captured arguments and
 * defaults along with the composer it is given.
 */
package indicator

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.assets.IndicatorDot
import app.ui.compose.updateChangedFlags

/** Restart block of IndicatorDot (kind 1). */
class IndicatorRestart(
    private val widthFraction: Float,
    private val spacing: Float,
    private val visible: Boolean,
    private val settings: IndicatorSettings,
    private val modifier: Modifier?,
    private val changed: Int,
    private val defaults: Int,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : (Composer, Int) -> Unit {
    /**
     * The second argument is ignored; changed is passed with its lowest bit set, through
     * updateChangedFlags.
     */
    override fun invoke(composer: Composer, ignored: Int) = IndicatorDot(
        widthFraction, spacing, visible, settings, modifier, composer, updateChangedFlags(changed or 1), defaults,
    )
}
