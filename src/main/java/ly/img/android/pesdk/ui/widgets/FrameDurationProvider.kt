/*
 * Returns the length of one frame in nanoseconds for the slider's video, assuming 60 fps when the
 * source or its frame rate is unknown.
 */
package ly.img.android.pesdk.ui.widgets

import ly.img.android.pesdk.backend.decoder.VideoSource

class FrameDurationProvider(
    private val slider: TrimSlider
) : () -> Any {

    override fun invoke(): Any {
        val source = slider.sourceSettings.videoSource
        val frameRate = source?.fetchFormatInfo()?.frameRate?.toDouble() ?: 60.0
        return VideoSource.framesDurationInNano(1, frameRate)
    }
}
