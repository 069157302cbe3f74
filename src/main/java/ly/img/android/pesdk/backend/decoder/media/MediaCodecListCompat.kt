/*
 * Lazily loads the regular codec list from MediaCodecList once and serves its MediaCodecInfo
 * entries by index; an index outside 0 until codecCount throws.
 */
package ly.img.android.pesdk.backend.decoder.media

import android.media.MediaCodecInfo
import android.media.MediaCodecList

object MediaCodecListCompat {

  private val mediaCodecList: MediaCodecList by lazy {
    MediaCodecList(MediaCodecList.REGULAR_CODECS)
  }

  private val mediaCodecCache: Array<MediaCodecInfo> by lazy {
    mediaCodecList.codecInfos
  }

  val codecCount by lazy {
    mediaCodecCache.size
  }

  operator fun get(index: Int): MediaCodecInfo = mediaCodecCache[index]
}
