package dalvaNix

import com.google.android.exoplayer2.ExoPlayer
import media.codec.AudioDecoder
import media.codec.AudioTrack2
import media.codec.TrackWorker

// Binding: the decoder thread's host and decoder (CodecTask kind 2) under the names that CodecTask reads:
// CodecService's TrackWorker (its decoder, track, wake-up signal and target, chunk lock) and AudioDecoder
// (its track, codec holder, chunk numbering, pending input and output, status, output format, input feed).

var TrackWorker.decoder: AudioDecoder?
    get() = pendingSeek
    set(value) { pendingSeek = value }

var TrackWorker.audioSource: AudioTrack2
    get() = audioTrack
    set(value) { audioTrack = value }

val TrackWorker.signal get() = lockCondition

val TrackWorker.generation: Int get() = targetIndex

val TrackWorker.chunkLock get() = lock

/** The host's release when its thread ends: stop() has dropped and released its decoder; this wakes no one left. */
fun TrackWorker.release() = stop()

var AudioDecoder.audioSource: AudioTrack2
    get() = config
    set(value) { config = value }

/** The decoder's codec holder as a Lazy: its value is the codec, made on first use. */
val AudioDecoder.codecHolder: Lazy<Any?> get() = lazyDecoder

var AudioDecoder.lastIndex: Int
    get() = outputIndex
    set(value) { outputIndex = value }

var AudioDecoder.startIndex: Int
    get() = inputIndex
    set(value) { inputIndex = value }

var AudioDecoder.inputPending: Boolean
    get() = running
    set(value) { running = value }

var AudioDecoder.outputPending: Boolean
    get() = endOfInput
    set(value) { endOfInput = value }

var AudioDecoder.status: Int
    get() = mode
    set(value) { mode = value }

var AudioDecoder.outputFormat: android.media.MediaFormat?
    get() = format
    set(value) { format = value }

fun AudioDecoder.queueInput(codec: android.media.MediaCodec): Int = feedInputBuffer(codec)

/** The track's frames per chunk, and its chunk position. */
@Suppress("UNCHECKED_CAST")
val AudioTrack2.frameSize: Lazy<Int> get() = samplesPerChunkLazy as Lazy<Int>

var AudioTrack2.position: Int
    get() = trackState
    set(value) { trackState = value }

/** The holder's codec as it stands, without making one. */
val Lazy<*>.codec: Any? get() = if (isInitialized()) value else null

val ExoPlayer.eventCollector get() = analyticsCollector
