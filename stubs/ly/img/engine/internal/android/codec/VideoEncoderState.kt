package ly.img.engine.internal.android.codec

import java.util.concurrent.ConcurrentHashMap

/**
 * Stands in for the engine's video encoder state: the encoders that run, by native engine id.
 * The stand-in holds no codec, so there is nothing to release on cleanup.
 */
class VideoEncoderState {
    fun cleanup() {
    }

    companion object {
        val runningEncoders = ConcurrentHashMap<Int, VideoEncoderState>()
    }
}
