/*
 * Answers a codec query on each invoke, chosen by type: 0 gives the codec count, 1 gives the codec
 * infos, and any other value builds a new regular-codecs MediaCodecList.
 */
package media.codec

import android.media.MediaCodecList

class CodecQuery(type: Int) : () -> (Any) {

    val type = type

    companion object {
        @JvmField
        val COUNT = CodecQuery(0)

        @JvmField
        val CODEC_INFOS = CodecQuery(1)

        @JvmField
        val CODEC_LIST = CodecQuery(2)
    }

    override fun invoke(): Any {
        when (type) {
            0 -> return LazyCodecs.getCodecInfos().size
            1 -> return LazyCodecs.getInstance().codecInfos
        }

        return MediaCodecList(MediaCodecList.REGULAR_CODECS)
    }
}
