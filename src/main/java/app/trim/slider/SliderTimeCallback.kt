package app.trim.slider

import editor.VideoClip as p_2
import app.util3.N_2
import ly.img.android.pesdk.backend.model.state.layer.SpriteLayerSettings
import ly.img.android.pesdk.ui.widgets.TrimSlider.Thumb as s_2
import ly.img.android.pesdk_mobile_ui_sprite_duration.widgets.TrimSpriteSlider

// Reacts to slider drags: modes 0 and 2 write the clamped start or end time of the sprite,
// mode 1 seeks the video, any other mode handles the end of a thumb drag.
class SliderTimeCallback(
    val slider: TrimSpriteSlider,
    val mode: Int,
) : Xc.b_2<Any, Any> {

    // Mode 0 stores the time as the sprite's start time, every other mode as its end time.
    fun applyTime(time: Long) {
        val settings = TrimSpriteSlider.spriteTrimSettingsOf(slider)
        when (mode) {
            0 -> {
                if (settings != null) {
                    // The start moves back by one frame minus 1 ns and is capped one second before
                    // the current end, but not below 0. With a frame of 33_333_333 and time
                    // 1_000_000_000 this gives 966_666_668; an end of 5_000_000_000 caps it at
                    // 4_000_000_000.
                    val clamped =
                        N_2.t(
                            time - slider.singleFrameDuration + 1L,
                            TrimSpriteSlider.trimSettingsOf(slider).getTrimmedLength(),
                            minOf(
                                TrimSpriteSlider.trimSettingsOf(slider).getEffectiveDuration(),
                                maxOf(slider.endTimeInNanoseconds - 1_000_000_000L, 0L),
                            ),
                        )
                    settings.startTimeInNano = clamped
                }
            }
            else -> {
                if (settings != null) {
                    // The lower bound includes the current start time, so a stored end is never
                    // earlier than the start.
                    val clamped =
                        N_2.t(
                            time,
                            maxOf(TrimSpriteSlider.trimSettingsOf(slider).getTrimmedLength(), slider.startTimeInNanoseconds),
                            TrimSpriteSlider.trimSettingsOf(slider).getEffectiveDuration(),
                        )
                    settings.endTimeInNanoValue = clamped
                }
            }
        }
    }

    override fun invoke(value: Any): Any =
        when (mode) {
            0 -> {
                // Modes 0 and 2 return Unit, while mode 1 returns the clamped time.
                applyTime((value as Number).toLong())
                Unit
            }
            1 -> {
                var time = (value as Number).toLong()
                // The returned value is clamped from the raw time, before the selected video's
                // offset is applied.
                val clamped = N_2.t(time, TrimSpriteSlider.trimSettingsOf(slider).getTrimmedLength(), TrimSpriteSlider.trimSettingsOf(slider).getEffectiveDuration())
                val state = TrimSpriteSlider.videoStateOf(slider)
                val selectedVideo = slider.selectedVideo
                if (selectedVideo != null) {
                    val video = selectedVideo as p_2
                    // This moves the time by the preceding clips' duration minus the clip's offset. For example, 2_000 and 500 and
                    // time 1_000 give 2_500.
                    time = video.getPrecedingDurationNano() + time - video.offsetNano
                }
                // The seek lands one frame minus 1 ns past the time, and is not clamped.
                state.seekTo(slider.singleFrameDuration + time - 1L)
                clamped
            }
            2 -> {
                applyTime((value as Number).toLong())
                Unit
            }
            else -> {
                val thumb = value as s_2
                val settings = TrimSpriteSlider.spriteTrimSettingsOf(slider)
                // Only the END thumb causes a seek, to 1 ns before the stored end time.
                if (thumb == s_2.END && settings != null) {
                    TrimSpriteSlider.videoStateOf(slider).seekTo(settings.getEndTimeInNano() - 1L)
                }
                Unit
            }
        }
}
