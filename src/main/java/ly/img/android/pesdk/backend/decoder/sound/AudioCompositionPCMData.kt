/*
 * Produces the mixed PCM audio of a video composition. Each clip (Track) in
 * VideoCompositionSettings gets a background-decoding AudioStreamDecoder cached per clip. The
 * optional overlay track is decoded through a LazyHolder that replaces its decoder when the
 * overlay source changes. readData and getBufferFillRate both hold the composition's read lock
 * while walking its parts, and release frees the mix buffer and every decoder.
 */
package ly.img.android.pesdk.backend.decoder.sound

import composition.Track
import app.sdk.helpers.SdkUtils
import app.settings.Saver
import app.settings.StateHandler
import android.util.Log
import editor.VideoClip
import java.util.HashMap
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock
import ly.img.android.pesdk.backend.model.config.AudioTrackAsset
import ly.img.android.pesdk.backend.model.state.AudioOverlaySettings
import ly.img.android.pesdk.backend.model.state.TrimSettings
import ly.img.android.pesdk.backend.model.state.VideoCompositionSettings
import ly.img.android.pesdk.utils.AudioStreamDecoder
import ly.img.android.pesdk.utils.AudioStreamDecoder.Companion.nanoToSamples
import ly.img.android.pesdk.utils.FinalizeHandle
import ly.img.android.pesdk.utils.LazyHolder
import ly.img.android.pesdk.utils.ShortDataReader

open class AudioCompositionPCMData(
  override var stateHandler: StateHandler,
  autoPreBuffer: Boolean = false
) : Saver, ShortDataReader {

  val videoCompositionSettings by lazy {
    stateHandler.getSettings(VideoCompositionSettings::class.java)
  }
  val audioOverlaySettings by lazy {
    stateHandler.getSettings(AudioOverlaySettings::class.java)
  }
  val trimSettings by lazy {
    stateHandler.getSettings(TrimSettings::class.java)
  }
  /**
   * Decoders keyed by the Track instance itself; getPcm and clearUnusedPcmCache touch this map
   * only under the fair cachesLock.
   */
  private val pcmCaches = HashMap<Any, AudioStreamDecoder>()
  private val cachesLock = ReentrantLock(true)
  val audioOverlay: AudioTrackAsset?
    get() = audioOverlaySettings.audioOverlay

  open fun bindStateHandler(stateHandler: StateHandler) {
    this.stateHandler = stateHandler
  }

  /**
   * Releases every cached clip decoder, not only idle ones, and empties the map; the next getPcm
   * call for a clip builds a fresh decoder.
   */
  fun clearUnusedPcmCache() {
    cachesLock.withLock {
      for (clip in pcmCaches) {
        clip.value.release()
      }
      pcmCaches.clear()
    }

  }

  /**
   * check compares the held decoder's source with the current overlay's audioSource, finalize
   * releases a replaced decoder, and recreate builds a new one, or yields null when no overlay is
   * set.
   */
  private val audioOverlayPcm: LazyHolder<AudioStreamDecoder?> = LazyHolder(
    check = { oldValue -> oldValue?.source != audioOverlay?.audioSource },
    finalize = { readerWeakHandle -> readerWeakHandle?.release() },
    recreate = { audioOverlay?.audioSource?.let { AudioStreamDecoder(it, autoPreBuffer) } }
  )

  override fun close() {
    release()
  }

  /**
   * These sample-index helpers convert the preceding clips' total duration, the clip's own offset
   * and its duration at sampleRate; each Track must be a VideoClip or the cast throws
   * ClassCastException.
   */
  private fun Track.indexShiftOf(sampleRate: Int) =
    (this as VideoClip).getPrecedingDurationNano().nanoToSamples(sampleRate)

  private fun Track.firstIndex(sampleRate: Int) =
    (this as VideoClip).offsetNano.nanoToSamples(sampleRate)

  private fun Track.lastIndex(sampleRate: Int) =
    (this as VideoClip).durationNano.nanoToSamples(sampleRate)


  /*
   * Various Getters
   */

  private var mixBufferCache: FinalizeHandle<ShortArray?> = FinalizeHandle()

  /**
   * Creates the clip's decoder once under the lock, so concurrent callers for the same clip share
   * one instance.
   */
  private fun getPcm(track: Track): AudioStreamDecoder {
    return cachesLock.withLock {
      pcmCaches.getOrPut(track) {
        Log.i("audio", "create PCM fetch this ${(track as VideoClip).audioSource.fetchMetadata().title}")
        AudioStreamDecoder((track as VideoClip).audioSource, decodeInBackground = true)
      }
    }
  }

  /**
   * Starts at 1 and keeps the minimum computeFraction result over the overlay and every clip not
   * yet past its last sample at the render-delay index, so the slowest source sets the rate.
   */
  open fun getBufferFillRate(position: Long, renderDelayTimeStamp: Long /* nano*/, sampleRate: Int): Float {
    val cSet = videoCompositionSettings
    cSet.lockRead()
    try {
      var fillRate = 1f

      val index = renderDelayTimeStamp.nanoToSamples(sampleRate)
      for (clip in cSet.parts.filterIsInstance<Track>()) {
        val lastSample = clip.lastIndex(sampleRate)
        // Below, this is clamped to firstSample, so a clip not yet reached is queried from its
        // start.
        val localRenderPosition = index - clip.indexShiftOf(sampleRate)
        val firstSample = clip.firstIndex(sampleRate)

        if (localRenderPosition < lastSample) {
          val frac = getPcm(clip)
            .computeFraction(position, Math.max(localRenderPosition, firstSample), sampleRate)
          fillRate = Math.min(fillRate, frac)
        }
      }

      val overlay = audioOverlaySettings
      val startIndex = overlay.startInNanoseconds.nanoToSamples(sampleRate)
      val overlayPCM = audioOverlayPcm.value
      if (overlayPCM != null) {
        // Render here
        val frac = overlayPCM
          .computeFraction(position, Math.max(index - startIndex, 0L), sampleRate)
        fillRate = Math.min(fillRate, frac)
      }
      return fillRate
    } finally {
      cSet.unlockRead()
    }
  }


  // ###########################################################################################
  // Render Part 1
  // ###########################################################################################


  override fun readData(buffer: ShortArray, position: Long, sampleRate: Int, channels: Int): Long {

    val volumeOverlay = audioOverlaySettings.audioLevelValue

    val trimmedDuration = trimSettings.getTrimmedLength()
    val cSet = videoCompositionSettings
    cSet.lockRead()
    try {
      val comps = cSet.parts.filterIsInstance<Track>()
      // Below 1 the clips are mixed and the overlay added on top; at 1 or above only the overlay
      // is written straight into buffer, without clip audio.
      if (volumeOverlay < 1 /* Max volume */) {
        // Reuse the cached mix buffer only while its size matches the output buffer
        val cache = mixBufferCache
        // Valid only while the array length equals buffer.size; otherwise the old array goes to
        // the finalizer and a new one is allocated, so switching from 4096 to 2048 shorts
        // reallocates once.
        cache.cleanerHandle.isValid = cache.payload?.let { it.size == buffer.size } ?: false
        val state = cache.cleanerHandle
        val handle = cache
        var cachedBuffer = handle.payload
        if (cachedBuffer == null || !state.isValid) {
          if (cachedBuffer != null) {
            handle.finalizer.invoke(cachedBuffer)
          }
          cachedBuffer = ShortArray(buffer.size)
          handle.payload = cachedBuffer
        }
        val mixBuffer: ShortArray = cachedBuffer

        for (localPart in comps) {
          val firstSample = localPart.firstIndex(sampleRate)
          val lastSample = localPart.lastIndex(sampleRate)
          val indexShift = localPart.indexShiftOf(sampleRate)

          // Maps the global position into the clip's source: with position 50000, indexShift 44100
          // and firstSample 4410, offsetPos is 10310, read only while it lies within
          // firstSample..lastSample.
          val offsetPos = position - indexShift + firstSample

          if (
            firstSample <= offsetPos &&
            offsetPos <= lastSample
          ) {
            getPcm(localPart).readData(mixBuffer, offsetPos, sampleRate, channels)

            SdkUtils.mixSamples(buffer, mixBuffer, 0f)
          }
        }

        // The overlay is mixed only at -1 or above, read at a position shifted by its start minus
        // the trimmed length.
        if (volumeOverlay >= -1 /* Min volume */) {
          val overlayPCM = audioOverlayPcm.value
          if (overlayPCM != null) {
            // Render here
            overlayPCM.readData(
              mixBuffer,
              position + (audioOverlaySettings.startInNanoseconds - trimmedDuration).nanoToSamples(sampleRate),
              sampleRate,
              channels
            )

            /*
             * Mixer
             */
            SdkUtils.mixSamples(buffer, mixBuffer, volumeOverlay)
          }
        }

      } else {

        /*
         * Mixer
         */
        audioOverlayPcm.value?.let { overlayPCM ->
          val startIndex = (audioOverlaySettings.startInNanoseconds).nanoToSamples(sampleRate)

          // Render here
          overlayPCM.readData(buffer, position + startIndex, sampleRate, channels)
        }
      }
    } finally {
      cSet.unlockRead()
    }
    // Advances by frames, not shorts: a 2048-short stereo buffer moves the position by 1024.
    return position + buffer.size / channels
  }

  /**
   * Besides all clip decoders, this also frees the mix buffer and the overlay decoder; close
   * delegates here.
   */
  override fun release() {
    mixBufferCache.release()
    LazyHolder.release(audioOverlayPcm)

    for (clip in pcmCaches) {
      clip.value.release()
    }
    pcmCaches.clear()
  }
}
