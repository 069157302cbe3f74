/*
 * Models one clip in a video composition: a video source, an audio source built from it, an
 * offset, a duration and links to neighbouring tracks. Its end on the time line is found by
 * walking the previous links, adding each earlier clip's length. Each link is read under the read
 * lock of the owning settings. Settings are held weakly, so once they are unset or collected,
 * neighbours read as null and the clip counts as starting at zero. Identity rests on the uuid
 * alone.
 */
package editor

import android.os.Parcel
import android.os.Parcelable
import composition.SettingsParcelable
import composition.Track
import ly.img.android.pesdk.backend.decoder.AudioSource
import ly.img.android.pesdk.backend.decoder.VideoSource
import ly.img.android.pesdk.backend.model.state.VideoCompositionSettings
import ly.img.android.pesdk.utils.i_2
import java.lang.ref.WeakReference
import java.util.UUID
import kotlin.concurrent.withLock

class VideoClip(
  videoPart: SettingsParcelable,
  val uuid: String,
) : i_2, Parcelable, Track, video.Track {
  constructor(videoPart: SettingsParcelable) : this(videoPart, UUID.randomUUID().toString())

  @JvmField val source: VideoSource = videoPart.source
  val audioSource: AudioSource = AudioSource.create(source)
  var offsetNano: Long = videoPart.offsetNano
  /**
   * A positive duration from the part wins; otherwise the source's own length is used, or 0 when
   * the source reports no format info.
   */
  var durationNano: Long =
    when {
      videoPart.durationNano > 0L -> videoPart.durationNano
      else -> source.fetchFormatInfo()?.durationInNano ?: 0L
    }
  val partList: ScopeBase = ScopeBase()
  private var settingsRef = WeakReference<VideoCompositionSettings>(null)

  /** The settings that hold this clip; held weakly. */
  var settings: VideoCompositionSettings?
    get() = settingsRef.get()
    set(value) {
      settingsRef = WeakReference(value)
    }

  @JvmField
  var previous: Track? = null

  @JvmField
  var next: Track? = null

  /**
   * Example: the previous clip ends at 5 s, the offset is 2 s and the duration is 10 s, so the
   * result is 5 + (10 − 2) = 13 s. With a zero duration, the full source length is added and the
   * offset is not subtracted.
   */
  fun getTotalDurationNano(): Long {
    return getPrecedingDurationNano() +
      if (durationNano > 0L) {
        durationNano - offsetNano
      } else {
        source.fetchFormatInfo()?.durationInNano ?: 0L
      }
  }

  /** The clip's end on the composition's time line ([getTotalDurationNano]). */
  val endNano: Long
    get() = getTotalDurationNano()

  fun getPrecedingDurationNano(): Long {
    // Recurses once per earlier clip and takes the read lock at each step. A previous track that
    // is not a VideoClip throws ClassCastException.
    return (getPrevious() as VideoClip?)?.getTotalDurationNano() ?: 0L
  }

  fun getNext(): Track? = withPartsReadLock { next }

  fun getPrevious(): Track? = withPartsReadLock { previous }

  // Reads under the part list lock of the owning settings; without settings there is nothing to read.
  private fun <T> withPartsReadLock(block: () -> T): T? {
    val settings = settings ?: return null
    val lock = settings.J0 ?: return null
    return lock.readLock().withLock(block)
  }

  override fun describeContents(): Int = 0

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    // Two clips with the same uuid are equal even when their offsets or durations differ.
    val part = other as? VideoClip
    return uuid == part?.uuid
  }

  override fun hashCode(): Int = uuid.hashCode()

  override fun writeToParcel(dest: Parcel, flags: Int) {
    // The parcelable is written before the uuid, and reading must follow the same order.
    dest.writeParcelable(SettingsParcelable(source, offsetNano, durationNano), flags)
    dest.writeString(uuid)
  }

  companion object {
    @JvmField
    val CREATOR = SettingsCreator<VideoClip>(20)
  }
}
