package ly.img.engine.internal.android.codec

import java.nio.ByteBuffer

/**
 * Stands in for the engine's native media container reader (the native library can't be had): no
 * container is open in it, so every track handle reads as an empty track: no codec data, sizes,
 * frames or chunks, and reading a chunk gives 0 bytes, the end of the stream.
 */
object AVContainerAPI {
    fun getVideoCodecSPSData(handle: Long): ByteArray = ByteArray(0)

    fun getVideoCodecPPSData(handle: Long): ByteArray = ByteArray(0)

    fun getVideoCodecExtraData(handle: Long): ByteArray = ByteArray(0)

    fun getAudioCodecExtraData(handle: Long): ByteArray = ByteArray(0)

    fun getAudioCodecMagicCookie(handle: Long): ByteArray = ByteArray(0)

    fun getAudioCodecString(handle: Long): String = ""

    fun getVideoCodecString(handle: Long): String = ""

    fun getAudioBitsPerSample(handle: Long): Int = 0

    fun getAudioFramesPerChunk(handle: Long): Int = 0

    fun getNumberOfAudioChannels(handle: Long): Int = 0

    fun getAudioSampleRate(handle: Long): Int = 0

    fun getTotalNumberOfAudioChunks(handle: Long): Int = 0

    fun getTotalNumberOfAudioFrames(handle: Long): Long = 0L

    fun getTotalNumberOfVideoFrames(handle: Long): Int = 0

    /** Durations in seconds. */
    fun getAudioDuration(handle: Long): Double = 0.0

    fun getVideoDuration(handle: Long): Double = 0.0

    fun getTotalDuration(handle: Long): Double = 0.0

    fun getVideoWidth(handle: Long): Int = 0

    fun getVideoHeight(handle: Long): Int = 0

    fun getVideoInternalWidth(handle: Long): Int = 0

    fun getVideoInternalHeight(handle: Long): Int = 0

    fun getVideoMaxDecodePresentationDelta(handle: Long): Int = 0

    fun getVideoMaxPresentationDelta(handle: Long): Int = 0

    fun getVideoPresentationOffset(handle: Long): Int = 0

    /** The presentation times of the track's frames. */
    fun getFrameTimes(handle: Long): LongArray = LongArray(0)

    /** Writes the track's next encoded chunk into the buffer; returns its size, 0 at the end. */
    fun getEncodedAudioChunk(trackId: Long, chunkIndex: Int, buffer: ByteBuffer): Int = 0

    fun getEncodedVideoChunk(trackId: Long, chunkIndex: Int, buffer: ByteBuffer): Int = 0

    /** The index of the last key frame at or before the frame; an empty track has only frame 0. */
    fun findNearestKeyFrame(trackId: Long, frameIndex: Int): Int = 0
}
