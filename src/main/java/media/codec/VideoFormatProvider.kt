/*
 * Builds a MediaFormat describing a video track from its stored metadata, then lets the codec spec
 * add codec-specific data; a second provider returns the track's spec as a VideoCodecSpec or
 * fails.
 */
package media.codec

import android.media.MediaFormat
import kotlin.math.abs
import kotlin.math.roundToInt
import kotlin.math.roundToLong

internal class VideoFormatProvider(val track: VideoTrack) : () -> MediaFormat {
    override fun invoke(): MediaFormat {
        return MediaFormat().apply {
            setString(MediaFormat.KEY_MIME, track.spec.mimeType)
            setInteger(MediaFormat.KEY_WIDTH, track.width)
            setInteger("display-width", track.width)
            setInteger(MediaFormat.KEY_HEIGHT, track.height)
            setInteger("display-height", track.height)
            // Duration is held in seconds and converted to rounded microseconds, e.g. 2.5 becomes
            // 2500000.
            val durationUs: Double = (track.durationLazy.value as Number).toDouble() * 1E6

            setLong(MediaFormat.KEY_DURATION, durationUs.roundToLong())
            // A rate within 1e-5 of a whole number, such as 30.0, is stored as an integer; 29.97
            // is stored as a float.
            if (abs(track.frameRate.roundToInt() - track.frameRate) < 1e-5) {
                setInteger(MediaFormat.KEY_FRAME_RATE, track.frameRate.roundToInt())
            } else {
                setFloat(MediaFormat.KEY_FRAME_RATE, track.frameRate.toFloat())
            }
            setInteger("frame-count", track.keyFrameCount)
            (track.keyFramesLazy2.value as VideoCodecSpec).formatInfoSetter.invoke(track, this)
        }
    }
}

internal class VideoCodecInfoProvider(val track: VideoTrack) : () -> VideoCodecSpec {
    override fun invoke(): VideoCodecSpec {
        // Throws IllegalStateException when the spec is not a VideoCodecSpec.
        return track.spec as? VideoCodecSpec ?: error("VideoCodecInfo expected")
    }
}
