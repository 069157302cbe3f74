/*
 * Reads one property of the native media container behind the mediaContainer handle on each
 * invoke. The selector decides which AVContainerAPI getter runs, and nothing is cached, so every
 * invoke reads the container again.
 */
package media.codec

import ly.img.engine.internal.android.codec.AVContainerAPI

internal class ContainerPropertyReader(selector: Int, mediaContainer: Long) : () -> Any? {
    /**
     * Values 0 to 9 select audio properties and 10 to 20 select video properties. Any other value,
     * negatives included, falls through to the video width.
     */
    val selector: Int = selector
    val mediaContainer: Long = mediaContainer

    override fun invoke(): Any? {
        when (selector) {
            0 -> return AVContainerAPI.getAudioBitsPerSample(mediaContainer)
            1 -> return AVContainerAPI.getAudioCodecExtraData(mediaContainer)
            2 -> return AVContainerAPI.getAudioCodecString(mediaContainer)
            3 -> return AVContainerAPI.getAudioDuration(mediaContainer)
            4 -> return AVContainerAPI.getAudioFramesPerChunk(mediaContainer)
            5 -> return AVContainerAPI.getAudioCodecMagicCookie(mediaContainer)
            6 -> return AVContainerAPI.getNumberOfAudioChannels(mediaContainer)
            7 -> return AVContainerAPI.getAudioSampleRate(mediaContainer)
            8 -> return AVContainerAPI.getTotalNumberOfAudioChunks(mediaContainer)
            9 -> return AVContainerAPI.getTotalNumberOfAudioFrames(mediaContainer)
            10 -> return AVContainerAPI.getVideoCodecExtraData(mediaContainer)
            11 -> return AVContainerAPI.getVideoCodecString(mediaContainer)
            12 -> return AVContainerAPI.getVideoDuration(mediaContainer)
            // This value is computed rather than read: total video frames divided by total
            // container duration. For example, 300 frames over a duration of 10 gives 30.
            13 -> // average frames per second
                return AVContainerAPI.getTotalNumberOfVideoFrames(mediaContainer) / AVContainerAPI.getTotalDuration(mediaContainer)
            14 -> return AVContainerAPI.getVideoHeight(mediaContainer)
            15 -> return AVContainerAPI.getVideoInternalHeight(mediaContainer)
            16 -> return AVContainerAPI.getVideoInternalWidth(mediaContainer)
            17 -> return AVContainerAPI.getVideoMaxDecodePresentationDelta(mediaContainer)
            18 -> return AVContainerAPI.getVideoMaxPresentationDelta(mediaContainer)
            19 -> return AVContainerAPI.getVideoPresentationOffset(mediaContainer)
            // Selector 20 returns the same raw frame count that selector 13 divides by the
            // duration.
            20 -> return AVContainerAPI.getTotalNumberOfVideoFrames(mediaContainer)
            else -> return AVContainerAPI.getVideoWidth(mediaContainer)
        }
    }
}
