/*
 * Writes codec-specific data read from a track's native handle into a MediaFormat. invoke casts
 * its two arguments by variant: a VideoTrack for 0, 1 and 5 upward, or an AudioTrack2 for 2 to 4.
 * Both helpers then branch on the same variant to pick which AVContainerAPI data to write, and
 * variants with no branch leave the format unchanged.
 */
package media.codec

import android.media.MediaFormat
import ly.img.engine.internal.android.codec.AVContainerAPI
import java.nio.ByteBuffer

internal class CodecSetupAction(private val variant: Int) : (Any, Any) -> Unit {

    override fun invoke(p1: Any, p2: Any) {
        when (variant) {
            0 -> setVideoCsd(p1 as VideoTrack, p2 as MediaFormat)
            1 -> setVideoCsd(p1 as VideoTrack, p2 as MediaFormat)
            2 -> setAudioCsd(p1 as AudioTrack2, p2 as MediaFormat)
            3 -> setAudioCsd(p1 as AudioTrack2, p2 as MediaFormat)
            4 -> setAudioCsd(p1 as AudioTrack2, p2 as MediaFormat)
            else -> setVideoCsd(p1 as VideoTrack, p2 as MediaFormat)
        }
    }

    fun setVideoCsd(track: VideoTrack, format: MediaFormat) {
        when (variant) {
            0 -> {
                val handle = track.handle
                // Variant 0 stores SPS as csd-0 and PPS as csd-1; ByteBuffer.wrap shares the
                // returned arrays without copying.
                format.setByteBuffer("csd-0", ByteBuffer.wrap(AVContainerAPI.getVideoCodecSPSData(handle)))
                format.setByteBuffer("csd-1", ByteBuffer.wrap(AVContainerAPI.getVideoCodecPPSData(handle)))
            }
            // Variant 1 instead stores a single extra-data blob as csd-0.
            1 -> format.setByteBuffer("csd-0", ByteBuffer.wrap(AVContainerAPI.getVideoCodecExtraData(track.handle)))
            else -> {}
        }
    }

    fun setAudioCsd(track: AudioTrack2, format: MediaFormat) {
        when (variant) {
            // Variants 2 and 3 both store the audio extra data as csd-0; variant 4, used by
            // AUDIO_MP3 and AUDIO_CSD, writes nothing.
            2 -> format.setByteBuffer("csd-0", ByteBuffer.wrap(AVContainerAPI.getAudioCodecExtraData(track.handle)))
            3 -> format.setByteBuffer("csd-0", ByteBuffer.wrap(AVContainerAPI.getAudioCodecExtraData(track.handle)))
            else -> {}
        }
    }

    companion object {
        val VIDEO_CSD: CodecSetupAction = CodecSetupAction(0)
        val VIDEO_AVC: CodecSetupAction = CodecSetupAction(1)
        val VIDEO_HEVC: CodecSetupAction = CodecSetupAction(2)
        val AUDIO_AAC: CodecSetupAction = CodecSetupAction(3)
        val AUDIO_MP3: CodecSetupAction = CodecSetupAction(4)
        val AUDIO_CSD: CodecSetupAction = CodecSetupAction(4)
    }
}
