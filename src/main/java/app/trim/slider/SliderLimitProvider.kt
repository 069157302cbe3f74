package app.trim.slider

import ly.img.android.pesdk.backend.model.state.layer.SpriteLayerSettings
import ly.img.android.pesdk_mobile_ui_sprite_duration.widgets.TrimSpriteSlider

// Supplies the lower (mode 0) or upper (other modes) time bound of a slider thumb,
// or the selected video's limit (mode 1).
class SliderLimitProvider(
    val slider: TrimSpriteSlider,
    val mode: Int,
) : Function0<Long> {

    fun limit(): Long =
        when (mode) {
            0 -> {
                val settings = TrimSpriteSlider.r(slider)
                var start = 0L
                if (settings != null) {
                    start = (settings.Z0.b(settings, SpriteLayerSettings.b1[12]) as Number).toLong()
                }
                // The stored start (0 when there are no settings) never goes below the value from
                // s(slider); for example, a stored 0 against 200 gives 200.
                maxOf(start, TrimSpriteSlider.s(slider).H())
            }
            1 ->
                TrimSpriteSlider.t(slider).Y.a()
            else -> {
                val settings = TrimSpriteSlider.r(slider)
                val end = if (settings != null) settings.W() else -1L
                // A negative end time means no end is set, so the maximum is used.
                if (end < 0L) {
                    TrimSpriteSlider.s(slider).D()
                } else {
                    // A set end time is capped by the same D() value that is used when no end is
                    // set.
                    minOf(end, TrimSpriteSlider.s(slider).D())
                }
            }
        }

    /**
     * Every mode calls limit(), which does its own branch on mode.
     */
    override fun invoke(): Long =
        when (mode) {
            0 -> limit()
            1 -> limit()
            else -> limit()
        }
}
