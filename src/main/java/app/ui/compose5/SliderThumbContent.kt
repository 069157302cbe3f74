/*
 * Wraps a sliderThumb call as a (Composer, Int) lambda that keeps the thumb's arguments. Each call
 * passes the stored changed flags, OR'd with 1, through updateChangedFlags and passes default
 * unchanged. The incoming Int goes unused.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.ui.compose5

import R0.L_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import app.timeline.PixelTimeConverter
import app.ui.slider.sliderThumb

internal class SliderThumbContent(
    private val state : TrimState,
    private val active : Boolean,
    private val track : PixelTimeConverter,
    private val label : String,
    private val size : Float,
    private val palette : L_2,
    private val changed : Int,
    private val default : Int
) : (Composer, Int) -> Unit {

    override fun invoke(p1: Composer, p2: Int) {
        sliderThumb(state, active, track, label, size, palette, p1, updateChangedFlags(changed or 1), default)
    }

}
