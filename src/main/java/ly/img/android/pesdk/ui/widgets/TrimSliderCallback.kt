/*
 * Handles trim slider events according to the mode fixed at construction. Mode 0 seeks playback to
 * a slider time, modes 1 and 2 move the end and start trim edges, and every other mode passes an
 * animated value to the slider. When the slider has a selected clip, the edit goes to that
 * VideoClip and its part list is told of the change; otherwise the slider's own trim settings are
 * changed. Mode 0 returns the clamped time and the other modes return Unit.
 */
package ly.img.android.pesdk.ui.widgets

import android.animation.ValueAnimator
import editor.VideoClip
import ly.img.android.pesdk.backend.model.state.VideoCompositionSettings
import kotlin.math.roundToInt
import kotlin.math.roundToLong

class TrimSliderCallback(
    private val slider: TrimSlider,
    private val mode: Int
) : (Any?) -> Any {

    override fun invoke(p1: Any?): Any {
        when (mode) {
            0 -> {
                val value = (p1 as Number).toLong()
                // Keeps the requested time inside the current trim range.
                var timeInNanoseconds = value.coerceIn(slider.startTimeInNanoseconds, slider.endTimeInNanoseconds)
                val clampTime = timeInNanoseconds.coerceIn(slider.startTimeInNanoseconds, slider.endTimeInNanoseconds)
                val videoState = slider.videoState
                val selectedVideo = slider.selectedVideo
                if (selectedVideo != null) {
                    selectedVideo as VideoClip
                    // Map the trimmed clip time to the time inside the whole composition
                    timeInNanoseconds = selectedVideo.getPrecedingDurationNano() + timeInNanoseconds - selectedVideo.offsetNano
                }
                // Seeks to the last nanosecond of the frame that starts at the target time. For
                // example, time 0 with a 33,333,333 ns frame seeks to 33,333,332.
                videoState.seekTo(
                    (timeInNanoseconds + slider.singleFrameDuration) - 1
                )
                // Returns the clamped clip time, not the composition time it was mapped to.
                return clampTime
            }
            1, 2 -> {
                moveTrimEdge((p1 as Number).toLong())
                return Unit
            }
            else -> {
                val animator = p1 as ValueAnimator
                updateFromAnimator(animator)
                return Unit
            }
        }
    }

    /**
     * Mode 1 sets the end edge and mode 2 sets the start edge. Each edge keeps the clip at least
     * 0.5 s long where the available length allows it. The lower bound passed to coerceIn must not
     * exceed the upper bound, or coerceIn throws.
     */
    private fun moveTrimEdge(timeInNanoseconds: Long) {
        if (mode == 1) {
            val selectedVideo = slider.selectedVideo
            if (selectedVideo != null) {
                selectedVideo as VideoClip
                // The minimum end is the offset plus 0.5 s, capped at the slider's whole video
                // duration.
                val shortestFrameDuration = minOf(selectedVideo.offsetNano + 500000000L, slider.videoDurationInNanoseconds)
                val formatInfo = selectedVideo.source.fetchFormatInfo()
                val newDuration = timeInNanoseconds.coerceIn(
                    shortestFrameDuration,
                    formatInfo?.durationInNano ?: 0L
                )
                selectedVideo.durationNano = newDuration
                selectedVideo.settings?.let { VideoCompositionSettings.resetTrimForFirstPart(it) }
                selectedVideo.partList.onPartChanged(selectedVideo)
                return
            }

            val startTime = slider.startTimeInNanoseconds
            val shortestFrameDuration = minOf(startTime + 500000000L, slider.videoDurationInNanoseconds)
            val maxDuration = slider.videoDurationInNanoseconds
            val newDuration = timeInNanoseconds.coerceIn(shortestFrameDuration, maxDuration)
            slider.trimSettings.setEndTimeClamped(newDuration)
            return
        }

        val selectedVideo = slider.selectedVideo
        if (selectedVideo != null) {
            selectedVideo as VideoClip
            val shortestFrameDuration = maxOf(500000000L, 0L)
            val duration = selectedVideo.durationNano
            // For example, a 2 s clip allows offsets from 0 to 1.5 s, and a 0.3 s clip allows only
            // 0.
            val newOffset = timeInNanoseconds.coerceIn(0L, maxOf(duration - shortestFrameDuration, 0L))
            selectedVideo.offsetNano = newOffset
            selectedVideo.settings?.let { VideoCompositionSettings.resetTrimForFirstPart(it) }
            selectedVideo.partList.onPartChanged(selectedVideo)
            return
        }

        val shortestFrameDuration = maxOf(500000000L, 0L)
        // The start stays at least 0.5 s before the current end, and it is 0 if the trimmed range
        // is shorter than that.
        val newOffset = timeInNanoseconds.coerceIn(
            0L,
            maxOf(slider.endTimeInNanoseconds - shortestFrameDuration, 0L)
        )
        slider.trimSettings.setStartTime(newOffset)
    }

    private fun updateFromAnimator(animator: ValueAnimator) {
        // The animated value is converted to the mode's number type and then converted to Long.
        when (mode) {
            // roundToInt saturates at the Int range before widening to Long.
            3 -> {
                val value = animator.animatedValue
                slider.applyAnimatedTime((value as Double).roundToInt().toLong())
                return
            }
            4 -> {
                val value = animator.animatedValue
                // Conversion through Char keeps only the low 16 bits as an unsigned value. For
                // example, 70000.4 rounds to 70000 and becomes 4464.
                slider.applyAnimatedTime((value as Double).roundToInt().toChar().code.toLong())
                return
            }
            5 -> {
                val value = animator.animatedValue
                slider.applyAnimatedTime((value as Double).roundToLong())
                return
            }
            6 -> {
                val value = animator.animatedValue
                // Short keeps the low 16 bits as a signed value, so 40000 becomes -25536.
                slider.applyAnimatedTime((value as Double).roundToInt().toShort().toLong())
                return
            }
            7 -> {
                val value = animator.animatedValue
                // Conversion through Float drops precision for values above 2^24.
                slider.applyAnimatedTime((value as Double).toFloat().toLong())
                return
            }
            else -> {
                val value = animator.animatedValue
                slider.applyAnimatedTime((value as Double).toLong())
                return
            }
        }
    }
}
