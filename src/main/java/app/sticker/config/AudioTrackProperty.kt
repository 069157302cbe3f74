/*
 * Reflective mutable property reference to one of four AudioTrackAsset properties, chosen by an
 * integer code. The constructor passes that property's name and JVM getter descriptor to
 * MutablePropertyReference0Impl. get and set cast the bound receiver to AudioTrackAsset and
 * dispatch on the same code.
 */
package app.sticker.config

import kotlin.jvm.internal.MutablePropertyReference0Impl as m_2
import ly.img.android.pesdk.backend.decoder.ImageSource
import ly.img.android.pesdk.backend.model.config.AudioTrackAsset

class AudioTrackProperty(receiver: Any?, val property: Int) : m_2(
  receiver,
  AudioTrackAsset::class.java,
  when (property) {
    /**
     * Code 0 (ARTIST) falls to the else branch here, while get and set fall back to title, so
     * codes 0 to 3 each map to one property throughout.
     */
    COVER -> "cover"
    DURATION_IN_SECONDS -> "durationInSeconds"
    TITLE -> "title"
    else -> "artist"
  },
  when (property) {
    // These are JVM method descriptors; for example, "getDurationInSeconds()I" names a no-argument
    // getter that returns int.
    COVER -> "getCover()Lly/img/android/pesdk/backend/decoder/ImageSource;"
    DURATION_IN_SECONDS -> "getDurationInSeconds()I"
    TITLE -> "getTitle()Ljava/lang/String;"
    else -> "getArtist()Ljava/lang/String;"
  },
  0,
) {

  override fun set(value: Any?) {
    when (property) {
      // The casts throw ClassCastException when the receiver or value has the wrong type.
      ARTIST -> (receiver as AudioTrackAsset).artist = value as String?
      COVER -> (receiver as AudioTrackAsset).cover = value as ImageSource?
      DURATION_IN_SECONDS -> (receiver as AudioTrackAsset).durationInSeconds = (value as Number).toInt()
      else -> (receiver as AudioTrackAsset).title = value as String?
    }
  }

  override fun get(): Any? {
    return when (property) {
      ARTIST -> (receiver as AudioTrackAsset).artist
      COVER -> (receiver as AudioTrackAsset).cover
      DURATION_IN_SECONDS -> (receiver as AudioTrackAsset).durationInSeconds
      else -> (receiver as AudioTrackAsset).title
    }
  }

  companion object {
    @JvmField
    val TITLE: Int = 3
    @JvmField
    val ARTIST: Int = 0
    @JvmField
    val COVER: Int = 1
    @JvmField
    val DURATION_IN_SECONDS: Int = 2
  }
}
