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
                val settings = TrimSpriteSlider.spriteTrimSettingsOf(slider)
                var start = 0L
                if (settings != null) {
                    start = settings.startTimeInNano
                }
                // The stored start (0 when there are no settings) never goes below the value from
                // s(slider); for example, a stored 0 against 200 gives 200.
                maxOf(start, TrimSpriteSlider.trimSettingsOf(slider).getTrimmedLength())
            }
            1 ->
                TrimSpriteSlider.videoStateOf(slider).Y.a()
            else -> {
                val settings = TrimSpriteSlider.spriteTrimSettingsOf(slider)
                val end = if (settings != null) settings.getEndTimeInNano() else -1L
                // A negative end time means no end is set, so the maximum is used.
                if (end < 0L) {
                    TrimSpriteSlider.trimSettingsOf(slider).getEffectiveDuration()
                } else {
                    // A set end time is capped by the same D() value that is used when no end is
                    // set.
                    minOf(end, TrimSpriteSlider.trimSettingsOf(slider).getEffectiveDuration())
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
