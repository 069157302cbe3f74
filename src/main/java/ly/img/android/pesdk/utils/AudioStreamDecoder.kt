/*
 * Serves audio samples from a growing buffer that NativeAudioDecoder fills. readData converts the
 * caller's sample position to the source's sample rate. It seeks and clears the buffer when the
 * position is far from the buffered range, then decodes up to the position it needs and copies
 * samples out under the read lock. When background decoding is on, a HandlerThread also decodes
 * one second ahead of playbackPosition. decodeLock serializes decoder access, and rwLock guards
 * buffer contents. release nulls the decoder so that later reads output silence.
 */
package ly.img.android.pesdk.utils

import android.os.Handler
import android.os.HandlerThread
import android.os.Message
import java.util.concurrent.TimeUnit
import java.util.concurrent.locks.ReentrantLock
import java.util.concurrent.locks.ReentrantReadWriteLock
import kotlin.concurrent.withLock
import kotlin.concurrent.write
import kotlin.jvm.internal.Ref
import kotlin.math.roundToLong
import ly.img.android.pesdk.backend.decoder.AudioSource
import ly.img.android.pesdk.backend.decoder.audio.NativeAudioDecoder
import ly.img.android.pesdk.ui.panels.PanelIconFactory

class AudioStreamDecoder(
    val source: AudioSource,
    private val decodeInBackground: Boolean
) : ShortDataReader {

  /**
   * Stays null for a source the decoder rejects, and readData then outputs silence.
   */
  private var decoder: NativeAudioDecoder? = try {
    NativeAudioDecoder(source)
  } catch (e: NativeAudioDecoder.InvalidAudioSource) {
    null
  }
  private val bufferLazy = LazyHolder<AudioBuffer>(null, null, { AudioBuffer() })
  val buffer: AudioBuffer get() = bufferLazy.value

  private val decodeLock = ReentrantLock(true)
  val rwLock = ReentrantReadWriteLock(true)
  private val handlerThread: HandlerThread? = when {
    decodeInBackground -> HandlerThread("audio decoder").also { it.start() }
    else -> null
  }
  private val handler = handlerThread?.let { thread ->
    Handler(thread.looper, Handler.Callback(this::handleMessage))
  }
  private var endSampleIndex: Long = Long.MAX_VALUE

  var playbackPosition: Long = 0
  var lastSampleIndex: Long = -1

  /**
   * Takes the buffer's cached format, or reads it from the decoder and caches it. Without a
   * decoder it reports 44100 Hz stereo.
   */
  val format: AudioFormat get() = buffer.format ?: run {
    val currentDecoder = decoder ?: return AudioFormat(
        sampleRate = 44100, channelCount = 2)
    currentDecoder.streamingFormat()
    currentDecoder.format
        .let { AudioFormat(sampleRate = it.sampleRate, channelCount = it.channelCount) }
        .also { buffer.format = it }
  }

  override fun readData(output: ShortArray, startOnSampleX: Long, frameRateInHz: Int, channels: Int): Long {
    val requestedLength = output.size / channels
    val currentDecoder = decoder
    if (currentDecoder == null) {
      output.fill(DEFAULT_VALUE.toShort())
      return startOnSampleX + requestedLength
    }
    val sampleRate = format.sampleRate
    // For example, a 48000 Hz source read at 44100 Hz from sample 44100 for 1024 frames gives
    // readIndex 48000 and stopIndex 49115.
    val factor = sampleRate.toDouble() / frameRateInHz.toDouble()
    val readIndex = (startOnSampleX * factor).roundToLong()
    val stopIndex = ((startOnSampleX + requestedLength) * factor).roundToLong()

    // resolve seeking
    if (readIndex < buffer.firstBufferedIndex() || readIndex > sampleRate + buffer.lastBufferedIndex()) {
      decodeLock.withLock {
        currentDecoder.seekTo(maxOf(
            TimeUnit.MICROSECONDS.convert(
                PanelIconFactory.samplesToNanoseconds(readIndex, sampleRate),
                TimeUnit.NANOSECONDS), 0L))
      }
      rwLock.write {
        buffer.chunks.clear()
      }
    }

    val handler = handler
    // No new background request is sent while one is still queued.
    val backgroundDecoding = decodeInBackground && handler != null && !handler.hasMessages(0)

    if (playbackPosition != readIndex) {
      playbackPosition = readIndex
      if (backgroundDecoding) handler!!.sendEmptyMessage(0)
    }

    // Decodes synchronously up to the needed index, even when a background thread is also
    // decoding.
    fillBuffer(stopIndex)
    try {
      return rwLock.readLock().withLock {
        buffer.readInto(output, startOnSampleX, frameRateInHz, channels)
      }
    } catch (noSuchElement: Exception) {
      noSuchElement.printStackTrace()
    }

    // When readInto throws, the caller gets silence and the position advances by the requested
    // length.
    output.fill(DEFAULT_VALUE.toShort())
    return startOnSampleX + requestedLength
  }

  /**
   * A background request decodes one second past the playback position.
   */
  private fun handleMessage(msg: Message): Boolean {
    fillBuffer(-1)
    return true
  }

  /**
   * Decodes until [targetSampleIndex] is buffered; -1 decodes one second ahead of the playback position.
   */
  fun fillBuffer(targetSampleIndex: Long) {
    val currentDecoder = decoder ?: return

    try {
      var continueDecoding: Boolean
      do {
        decodeLock.withLock {
          // The decoder is checked again under the lock because release may have nulled it
          // meanwhile.
          if (decoder == null) return
          val readPosition = playbackPosition
          // -1 means one second of samples past the read position. The limit never passes a known
          // stream end.
          val limit = (buffer.format ?: return).let { targetSampleIndex.takeUnless {
              t -> t == -1L } ?: (it.sampleRate + readPosition) }.coerceAtMost(endSampleIndex)

          if (readPosition <= buffer.firstBufferedIndex() || buffer.lastBufferedIndex() <= limit) {
            val continueFlag = Ref.BooleanRef()
            continueFlag.element = true
            val callback = AudioDecodeCallback(this, continueFlag, limit, readPosition)
            continueDecoding = currentDecoder.pullNextShortData { rawInfo, rawData -> callback(rawInfo, rawData) }
            // At the end of the stream, the last index is stored as the end and the decoder
            // rewinds to 0 for later reads.
            if (!continueDecoding) {
              endSampleIndex = lastSampleIndex
              buffer.streamEndIndex = lastSampleIndex
              currentDecoder.seekTo(0L)
            }

            continueDecoding = continueDecoding && continueFlag.element
          } else {
            return
          }
        }
      } while (continueDecoding)
    } catch (e: Exception) {
      e.printStackTrace()
    }
  }

  /**
   * Converts both offsets to the source rate and returns how much of the span from A to B is
   * buffered. It returns -1 when nothing is buffered and 0 when A is not past the first buffered
   * index. For example, with samples buffered up to 30000, A at 10000 and B at 50000, it returns
   * 0.5.
   */
  fun computeFraction(zeroOffsetA: Long, zeroOffsetB: Long, rate: Int): Float {
    val factor = format.sampleRate / rate.toDouble()
    val localStartA = (zeroOffsetA * factor).roundToLong()
    val localStartB = (zeroOffsetB * factor).roundToLong()
    val localMaxA = buffer.firstBufferedIndex()
    return if (localMaxA >= 0) {
      if (localStartA > localMaxA) (buffer.lastBufferedIndex() - localStartA).toFloat() / (localStartB - localStartA)
      else 0f
    } else -1f
  }

  /**
   * Stops background work first, then nulls the decoder under decodeLock so fillBuffer loops exit.
   */
  override fun release() {
    handler?.removeCallbacksAndMessages(null)
    handlerThread?.quit()
    decodeLock.withLock {
      val lastDecoder = decoder
      decoder = null
      lastDecoder?.release()
    }
    rwLock.write {
      buffer.chunks.clear()
    }
  }

  override fun close() {
    release()
  }

  companion object {
    const val DEFAULT_VALUE = 0

    /** The index of the sample at this time in nanoseconds, at [sampleRate]. */
    fun Long.nanoToSamples(sampleRate: Int): Long = this * sampleRate / 1_000_000_000L
  }
}
