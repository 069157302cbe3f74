package N4

import android.media.MediaCodecInfo

/**
 * The list of the platform's media codecs as SdkUtils implements it (ExoPlayer's codec list
 * compat, its members under their compiled names): K counts the codecs, d gives one, u and J ask
 * whether a feature is supported or required, Q whether secure decoders are listed apart.
 */
interface f_2 {
    fun K(): Int

    fun d(index: Int): MediaCodecInfo

    fun u(feature: String?, mimeType: String?, capabilities: MediaCodecInfo.CodecCapabilities?): Boolean

    fun J(mimeType: String?, capabilities: MediaCodecInfo.CodecCapabilities?): Boolean

    fun Q(): Boolean
}
