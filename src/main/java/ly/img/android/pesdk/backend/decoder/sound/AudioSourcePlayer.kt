package ly.img.android.pesdk.backend.decoder.sound

import math.MathUtils
import app.ui.attr.FrameSignal
import app.settings.Saver
import app.settings.StateHandler
import android.media.AudioFormat
import android.media.AudioManager
import android.media.AudioTrack
import android.os.Process
import android.util.Log
import androidx.camera.extensions.internal.sessionprocessor.e_2
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock
import ly.img.android.pesdk.backend.model.state.TrimSettings
import ly.img.android.pesdk.backend.model.state.VideoState
import ly.img.android.pesdk.ui.panels.PanelIconFactory
import ly.img.android.pesdk.utils.DecodeLoop
import ly.img.android.pesdk.utils.DecoderThread
import ly.img.android.pesdk.utils.LazyHolder
import ly.img.android.pesdk.utils.ShortDataReader

/**
 * Plays the samples of a [ShortDataReader] through an [AudioTrack] on a separate decoder thread.
 *
 * @param stateHandler The state handler used to resolve the trim and video states.
 */
class AudioSourcePlayer(
  override var stateHandler: StateHandler,
  audioSource: ShortDataReader? = null,
  private val usePreviewTime: Boolean = false,
  private val listenToGlobalMuteState: Boolean = false
) : Saver {

  companion object {
    const val CHANNEL_COUNT = 2
    const val SAMPLE_RATE = 44100
    private val bufferSize = AudioTrack.getMinBufferSize(SAMPLE_RATE, AudioFormat.CHANNEL_OUT_STEREO, AudioFormat.ENCODING_PCM_16BIT)
    /**
     * Example: a bufferSize of 3528 gives 3528 * 1E06 / 88200 = 40000, rounded and then multiplied
     * by 1000 to 40000000.
     */
    private val bufferTime = MathUtils.roundToLong(bufferSize * 1E06 / 88200) * 1000
  }

  /**
   * The source of the audio samples that are played.
   */
  var audioSource: ShortDataReader? = audioSource
    set(value) {
      field = value
      // A new source starts from the beginning; this applies only when usePreviewTime is false.
      seekTime = 0
      updateShouldDecodeAndPlay()
    }

  private var currentIndex: Long = 0L

  private val trimSettings by lazy { stateHandler.findState(TrimSettings::class.java) }
  private val videoPlayState by lazy { stateHandler.findState(VideoState::class.java) }
  /**
   * Is the player playing its content.
   */
  var isPlaying: Boolean = false
    private set(value) {
      field = value
      updateShouldDecodeAndPlay()
    }

  /**
   * Is the player stopped.
   */
  var isStopped: Boolean = false

  /**
   * Read during construction, so the lazy trimSettings must be declared above, and the handler
   * must be able to resolve TrimSettings by then.
   */
  private var isMuted: Boolean = trimSettings.isMuted
    set(value) {
      field = value
      updateShouldDecodeAndPlay()
    }

  /**
   * Tell if the app is in foreground or not
   */
  private var appIsInForeground = true
    set(value) {
      field = value
      updateShouldDecodeAndPlay()
    }

  /**
   * This is a lock which handles the start of the decoding. Only one <Thread> should be able
   * to start it.
   *
   */
  private val startLock = ReentrantLock(true)
  /**
   * Written by the calling threads and read and cleared by the decoder thread.
   */
  @Volatile
  private var seekTime = -1L
  /**
   * Signals whether the audio should be decoded and played.
   *
   */
  private var doDecodeAndPlay = FrameSignal(!isMuted && appIsInForeground && isPlaying)

  private var recentlyPlayedIndex: Long = -1L
  private val lastPreviewTime: Long = -1L

  /**
   * At all time looks for the audio data if the player is not muted, currently playing and the
   * app is in foreground.
   */
  private val audioDecoderRunnable: (DecodeLoop) -> Unit = { audioDecodeLoop ->
    Process.setThreadPriority(Process.THREAD_PRIORITY_URGENT_AUDIO)

    val audioTrack = AudioTrack(AudioManager.STREAM_MUSIC, SAMPLE_RATE, AudioFormat.CHANNEL_OUT_STEREO,
      AudioFormat.ENCODING_PCM_16BIT, bufferSize, AudioTrack.MODE_STREAM)

    while (audioDecodeLoop.isRunning) {
      if (appIsInForeground && !isMuted && isPlaying && !videoPlayState.isSeeking) {
        var index = currentIndex

        val timeStamp = PanelIconFactory.samplesToNanoseconds(index, SAMPLE_RATE)

        if (usePreviewTime) {
          val previewTime = videoPlayState.presentationTime

          if (previewTime == lastPreviewTime) {
            index = lastPlayedIndex
          } else if (timeStamp < previewTime - bufferTime || timeStamp > previewTime + bufferTime) {
            index = PanelIconFactory.timeToIndex(videoPlayState.presentationTime, SAMPLE_RATE)
            Log.i("audio-play", "Correct time shifted index ${PanelIconFactory.timeToIndex(videoPlayState.presentationTime, SAMPLE_RATE)} $currentIndex")
          }
        } else {
          if (seekTime >= 0L) {
            index = PanelIconFactory.timeToIndex(seekTime, SAMPLE_RATE)
            // Reset so that a seek is applied only once.
            seekTime = -1L
          }
        }
        if (audioTrack.playState != AudioTrack.PLAYSTATE_PLAYING) {
          audioTrack.play()
        }
        if (recentlyPlayedIndex != index) {
          currentIndex = playAudioAt(audioTrack, index)
        }
      }

      synchronized(audioDecodeLoop.lock) {
        // isRunning is checked again under the lock so that a stop is not slept through; the wait
        // is capped at 1000 ms.
        if (audioDecodeLoop.isRunning && audioDecodeLoop.isWaiting) {
          try {
            (audioDecodeLoop.lock as java.lang.Object).wait(1000)
          } catch (ignored: InterruptedException) {
          }
        }
      }
    }
    audioTrack.flush()
    audioTrack.release()
  }

  /**
   * This holds the decoderThread which decode the audio file
   *
   */
  private var decoderThread = LazyHolder<DecoderThread>(
    recreate = {
      val thread = DecoderThread("AudioSourceMixPlayer decoder", doDecodeAndPlay, audioDecoderRunnable)
      thread.start()
      thread
    },
    finalize = { thread ->
      doDecodeAndPlay.value = true
      thread.loop.isRunning = false // Stop the while loop
      thread.stopThread()
    }
  )

  /**
   * This is the sample buffer which hold the last decoded samples
   */
  private val sourceSampleBuffer = ShortArray(bufferSize / 2) { 0 }

  private var lastPlayedIndex: Long = -1

  init {
    stateHandler.addStateAware(this)
  }

  private fun playAudioAt(audioTrack: AudioTrack, atIndex: Long = Long.MAX_VALUE): Long {
    return try {
      e_2.m(sourceSampleBuffer)

      // The default next index moves on by one buffer of stereo frames: 1764 shorts hold 882
      // frames. With a null source the buffer is still written and this value is returned.
      var out = atIndex + (sourceSampleBuffer.size / 2)
      audioSource?.let { audioSource ->
        if (lastPlayedIndex != atIndex) {
          out = audioSource.readData(sourceSampleBuffer, atIndex, SAMPLE_RATE, CHANNEL_COUNT)
          lastPlayedIndex = atIndex
        }
      }

      // play the new decoded data
      audioTrack.write(sourceSampleBuffer, 0, sourceSampleBuffer.size)
      out
    } catch (e: Exception) {
      e.printStackTrace()
      // Returning the requested index makes the next pass retry the same position.
      atIndex
    }
  }

  /**
   * If the subscribed settings are updated this check if the player has to decode and play the thread
   *
   */
  private fun updateShouldDecodeAndPlay() {
    // A null source keeps the signal false even while playing.
    doDecodeAndPlay.value = !isMuted && appIsInForeground && isPlaying && audioSource != null
  }

  fun bindStateHandler(stateHandler: StateHandler) {
    this.stateHandler = stateHandler
  }

  fun finalize() {
    stateHandler.removeStateAware(this)
  }

  /**
   * Pause player content if app is no longer visible to the user
   *
   */
  fun onAppPause() {
    appIsInForeground = false
  }

  /**
   * Resume player content if app is visible to the user
   *
   */
  fun onAppResume() {
    appIsInForeground = true
  }

  /**
   * Stop player content if app is no longer visible to the user
   *
   */
  fun onAppStop() {
    stop()
  }

  fun onMuteChange() {
    // Without listenToGlobalMuteState the mute state stays at its construction value.
    if (listenToGlobalMuteState) {
      isMuted = trimSettings.isMuted
    }
  }

  /**
   * Pause the audio
   */
  fun pause() {
    isStopped = false
    isPlaying = false
  }

  /**
   * Start the audio source
   */
  fun play() {
    isStopped = false
    isPlaying = true
    // The fair lock makes sure that only one caller creates and starts the decoder thread.
    startLock.withLock {
      decoderThread.value
    }
  }

  /**
   * Releases the AudioSourcePlayer
   */
  fun release() {
    finalize()
    stop()
  }

  /**
   * Stops the AudioSourcePlayer to play the audio
   */
  fun stop() {
    seekTime = 0
    isPlaying = false
    isStopped = true

    // Releasing the holder ends the loop, which then flushes and releases the AudioTrack.
    LazyHolder.release(decoderThread)
    audioSource?.release()
  }
}
