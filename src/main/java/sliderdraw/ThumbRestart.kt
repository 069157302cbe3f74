/*
 * Reruns FloatSlider when its scope restarts, with the captured value, modifier, widths, packed
 * colour and defaults mask.
 */
package sliderdraw

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.assets.FloatSlider
import app.ui.compose.updateChangedFlags

/** Restart block of FloatSlider. */
class ThumbRestart(
    private val value: Float,
    private val modifier: Modifier?,
    private val startWidth: Float,
    private val endWidth: Float,
    private val color: Long,
    private val changed: Int,
    private val defaults: Int,
) : (Composer, Int) -> Unit {
    /**
     * changed gets its lowest bit set; defaults passes through unchanged, so the same parameters
     * take their defaults again.
     */
    override fun invoke(composer: Composer, ignored: Int) =
        FloatSlider(value, modifier, startWidth, endWidth, color, composer, updateChangedFlags(changed or 1), defaults)
}
