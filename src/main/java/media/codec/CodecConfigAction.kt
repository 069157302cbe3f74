/*
 * Function class whose variant selects one codec configuration step. Variants 0 to 3 fill a video
 * or audio codec builder with a MIME type and a CodecSetupAction. Variant 4 registers container
 * codec tags on a registry builder, pointing each at one of those configuring instances. Variant 5
 * shuts down a MediaCodec, and the last two return their argument as a String or return false.
 */
package media.codec

import android.media.MediaCodec
import android.util.Log

internal class CodecConfigAction(private val variant: Int) : (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? {
        when (variant) {
            // The argument must be of the builder type named in each branch, otherwise the cast
            // throws ClassCastException.
            0 -> {
                val builder = p1 as VideoCodecBuilder
                builder.mimeType = "video/avc"
                builder.setup = CodecSetupAction.VIDEO_CSD
                return Unit
            }
            1 -> {
                val builder = p1 as VideoCodecBuilder
                builder.mimeType = "video/hevc"
                builder.setup = CodecSetupAction.VIDEO_AVC
                return Unit
            }
            2 -> {
                val builder = p1 as AudioCodecBuilder
                builder.mimeType = "audio/mp4a-latm"
                builder.setup = CodecSetupAction.VIDEO_HEVC
                return Unit
            }
            3 -> {
                val builder = p1 as AudioCodecBuilder
                builder.mimeType = "audio/mpeg"
                builder.setup = CodecSetupAction.AUDIO_AAC
                return Unit
            }
            4 -> {
                val registry = p1 as CodecRegistryBuilder
                // Each tag array maps to the configuring action for that codec; both "hev1" and
                // "hvc1" resolve to HEVC.
                registry.videoCodec(arrayOf("avc1"), AVC)
                registry.videoCodec(arrayOf("hev1", "hvc1"), HEVC)
                registry.audioCodec(arrayOf("mp4a"), AAC)
                registry.audioCodec(arrayOf("mp3"), MP3)
                return Unit
            }
            5 -> {
                val codec = p1 as MediaCodec
                // Stop and release are guarded separately, so a failing stop is logged and release
                // is still attempted; neither exception escapes.
                try {
                    codec.stop()
                } catch (e: Exception) {
                    Log.e("CodecService-AudioDecoder", "Error stopping decoder", e)
                }
                try {
                    codec.release()
                } catch (e: Exception) {
                    Log.e("CodecService-AudioDecoder", "Error releasing decoder", e)
                }
                return Unit
            }
            // A null or non-String argument makes the cast throw.
            6 -> return p1 as String
            7 -> return false
            else -> return Unit
        }
    }

    companion object {
        val AVC: CodecConfigAction = CodecConfigAction(0)
        val HEVC: CodecConfigAction = CodecConfigAction(1)
        val AAC: CodecConfigAction = CodecConfigAction(2)
        val MP3: CodecConfigAction = CodecConfigAction(3)
        val INSTALL: CodecConfigAction = CodecConfigAction(4)
        val RELEASE_DECODER: CodecConfigAction = CodecConfigAction(5)
        val IDENTITY: CodecConfigAction = CodecConfigAction(6)
        val FALSE_PREDICATE: CodecConfigAction = CodecConfigAction(7)
    }
}
