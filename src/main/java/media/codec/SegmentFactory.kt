/*
 * Turns each numeric action argument into a new VideoDecoder that uses it as the index. The
 * decoder also gets the stored duration, a fresh VideoTrack built from otherDuration, and
 * videoTrackIndex.
 */
package media.codec

import media.function.ActionHandler

internal class SegmentFactory(
        duration: Long,
        otherDuration: Long,
        videoTrackIndex: Int) : ActionHandler {

    val duration: Long
    val otherDuration: Long
    val videoTrackIndex: Int

    init {
        this.duration = duration
        this.otherDuration = otherDuration
        this.videoTrackIndex = videoTrackIndex
    }

    override fun invoke(arg: Any): Any? {
        // A non-Number argument throws ClassCastException, and toInt truncates fractional values,
        // so 2.9 gives 2.
        val index = (arg as Number).toInt()
        return VideoDecoder(duration,
                index,
                VideoTrack(otherDuration),
                videoTrackIndex
        )
    }
}
