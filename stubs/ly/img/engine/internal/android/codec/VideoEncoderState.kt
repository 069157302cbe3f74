package ly.img.engine.internal.android.codec

import java.util.concurrent.ConcurrentHashMap

/**
 * Stands in for the engine's video encoder state: the encoders that run, by native engine id.
 * The stand-in holds no codec, so there is nothing to release on cleanup.
 */
class VideoEncoderState {
    fun cleanup() {
    }

    /** The largest size within max that keeps requested's aspect ratio (the camera's codec choice). */
    fun maxButKeepAspect(requested: android.util.Size, max: android.util.Size): android.util.Size {
        val scale = minOf(max.width.toDouble() / requested.width, max.height.toDouble() / requested.height)
        return android.util.Size((requested.width * scale).toInt(), (requested.height * scale).toInt())
    }

    /** Orders sizes by their area. */
    fun compareTo(first: android.util.Size, second: android.util.Size): Int =
        (first.width.toLong() * first.height).compareTo(second.width.toLong() * second.height)

    companion object {
        val runningEncoders = ConcurrentHashMap<Int, VideoEncoderState>()
    }
}
