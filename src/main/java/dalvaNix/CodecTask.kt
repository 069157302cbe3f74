/*
 * Runs one of two kinds of work, chosen by taskType. Types 0 and 1 build an event time from the
 * player's event collector and send an event that carries trackIndex and timeUs. Any other type
 * runs a blocking audio decode loop. The loop makes sure the host has a decoder, picks a target
 * output index from the host's generation or from CodecService, and lets callback decode up to
 * that index. It waits on the host's signal condition when idle or failing, and it ends once the
 * host's decoder becomes null, after which the host is released.
 */
package dalvaNix

import analytics.EventCollector
import analytics.EventDispatch

import android.media.MediaCodec
import android.util.Log

import media.codec.AudioDecoder
import audio.AudioDecoderHost
import audio.CodecHolders

import audioCallbacks.ChunkHandler

import codecStatus.DecoderStatus

import dispatch.ListenerDispatcher

import java.util.concurrent.locks.Condition
import java.util.concurrent.locks.ReentrantLock

import kotlin.concurrent.withLock
import kotlin.jvm.internal.Ref
import kotlin.math.max

import ly.img.engine.internal.android.codec.CodecService

import platform.PlatformInfo

import player.PlayerListener

/**
 * extra is cast according to taskType: a ListenerDispatcher for 0 and 1, and an AudioDecoderHost
 * for any other value.
 */
class CodecTask(
    @JvmField val trackIndex: Int,
    @JvmField val taskType: Int,
    @JvmField val timeUs: Long,
    @JvmField val extra: Any,
) : Runnable {

    /**
     * Builds a task of type 0.
     */
    constructor(trackIndex: Int, timeUs: Long, dispatcher: ListenerDispatcher) : this(
        trackIndex = trackIndex,
        taskType = 0,
        timeUs = timeUs,
        extra = dispatcher,
    )

    override fun run() {
        when (taskType) {
            0 -> {
                val listener = (extra as ListenerDispatcher).listener
                val version = PlatformInfo.version
                val collector = (listener as PlayerListener).player.eventCollector as EventCollector
                val eventTime = collector.createEventTime(collector.tracker.current)
                collector.sendEvent(eventTime, 1018, EventDispatch(trackIndex, timeUs, eventTime))
            }

            1 -> {
                val listener = (extra as ListenerDispatcher).listener
                val version = PlatformInfo.version
                val collector = (listener as PlayerListener).player.eventCollector as EventCollector
                val eventTime = collector.createEventTime(collector.tracker.current)
                collector.sendEvent(eventTime, 1021, EventDispatch(trackIndex, 0, timeUs, eventTime))
            }

            else -> {
                val audioDecoder = extra as AudioDecoderHost

                Thread.currentThread().name = "AudioDecoder"
                Log.i("CodecService", "AudioDecoderThread created")

                // A decoder is built from the host's audio source only when the host has none, and
                // the result is read back from the host.
                var decoderState = audioDecoder.decoder
                if (decoderState == null) {
                    val audioSource = audioDecoder.audioSource
                    audioDecoder.audioSource = audioSource
                    audioDecoder.decoder =
                        audioDecoder.decoder?.also { it.audioSource = audioSource } ?: AudioDecoder(audioSource)
                    decoderState = audioDecoder.decoder
                }
                Log.i("CodecService", "AudioDecoder created")

                if (decoderState != null) {
                    // startDecoderSession holds the last generation seen, and starts at -1 so that
                    // the first pass takes the generation branch. emptyBuffersLeft counts the
                    // failed passes allowed in a row.
                    var startDecoderSession = -1
                    var emptyBuffersLeft = 10
                    while (true) {
                        val decoderRef = Ref.ObjectRef<AudioDecoder>()
                        // The loop exits only when the host's decoder is null.
                        decoderRef.element = audioDecoder.decoder ?: break
                        var bufferIndex = (audioDecoder.signal.lock as ReentrantLock).withLock {
                            audioDecoder.generation
                        }
                        // On a new generation, the generation value itself is passed on as the
                        // index. Otherwise CodecService supplies it under chunkLock, or it is -1
                        // once the host is stopped, which makes callback return false.
                        if (startDecoderSession != bufferIndex) {
                            startDecoderSession = bufferIndex
                        } else {
                            bufferIndex = audioDecoder.chunkLock.withLock {
                                if (!audioDecoder.stopped) {
                                    CodecService.audioBufferNeedChunk(timeUs, trackIndex)
                                } else {
                                    -1
                                }
                            }
                        }

                        val needNewSession = Ref.BooleanRef()
                        val result = callback(audioDecoder, decoderRef, needNewSession, bufferIndex)

                        // The post-decrement compares the old value. Starting from 10, the
                        // eleventh failure in a row (old value 0) blocks on the condition. The
                        // counter then stays below zero, so every later failure blocks as well
                        // until a success or status 6 resets it.
                        if (result || decoderRef.element.status == 6) {
                            emptyBuffersLeft = 10
                        } else if (emptyBuffersLeft-- <= 0) {
                            (audioDecoder.signal.lock as ReentrantLock).withLock {
                                if (audioDecoder.decoder != null) {
                                    (audioDecoder.signal.condition as Condition).await()
                                }
                            }
                            Log.e(
                                "CodecService-AudioDecoder",
                                "AudioDecoder crashed multiple times. We give up with status ${DecoderStatus.describe(decoderRef.element.status)}.",
                            )
                        }

                        // Unless a successful decode asked for a new session, the thread waits.
                        // The generation and the decoder are rechecked under the signal lock, so a
                        // change that has already been made does not leave it waiting.
                        if (!result || !needNewSession.element) {
                            (audioDecoder.signal.lock as ReentrantLock).withLock {
                                if (startDecoderSession == audioDecoder.generation && audioDecoder.decoder != null) {
                                    (audioDecoder.signal.condition as Condition).await()
                                }
                            }
                        }
                    }
                }
                Log.i("CodecService", "audioDecoder released")
                audioDecoder.release()
            }
        }
    }

    /**
     * Decodes until the output numbered outputBufferIndex reaches the ChunkHandler. It returns
     * false when there is nothing to do or when end of stream comes first, and true otherwise.
     */
    private fun callback(
        audioDecoder: AudioDecoderHost,
        decoderRef: Ref.ObjectRef<AudioDecoder>,
        needNewSession: Ref.BooleanRef,
        outputBufferIndex: Int,
    ): Boolean {
        if (outputBufferIndex <= -1) {
            return false
        }
        val decoder = decoderRef.element
        val lastIndex = decoder.lastIndex
        // An index equal to lastIndex was the last chunk decoded, so it is not decoded again.
        if (lastIndex == outputBufferIndex) {
            return false
        }
        val chunkHandler = ChunkHandler(audioDecoder, needNewSession, timeUs, trackIndex, decoderRef)
        // The decoder is only kept as it is when the requested chunk directly follows the last decoded one
        val follows = lastIndex != -1 && decoder.inputPending &&
            lastIndex < outputBufferIndex && lastIndex + 1 >= outputBufferIndex
        // follows holds only when the request is exactly lastIndex + 1, for example lastIndex 4
        // and request 5. For request 7, the source moves to 6, the codec is flushed and counting
        // restarts, so the first output is numbered 6 and the second is 7.
        if (!follows) {
            val i = max(outputBufferIndex - 1, 0)
            val chunkSize = 288000 / decoder.audioSource.frameSize.value
            decoder.audioSource.position = i
            decoder.startIndex = i
            decoder.lastIndex = -1
            // A failed flush is only logged, and decoding still goes on with input pending.
            try {
                (decoder.codecHolder.codec as MediaCodec?)?.flush()
            } catch (exception: Exception) {
                Log.e("CodecService-AudioDecoder", "Error flushing decoder", exception)
            }
            decoder.inputPending = true
        }
        var done = false
        // Each pass holds decoder.lock, and continue still unlocks it through finally. The loop
        // also stops when the decoder is released or when neither input nor output is pending.
        while (!done && !decoder.released && (decoder.inputPending || decoder.outputPending)) {
            decoder.lock.lock()
            try {
                if (!decoder.released) {
                    try {
                        val codec = decoder.codecHolder.value as MediaCodec
                        // 1: end of stream, 2: buffer handled, 3: no buffer, 4: format change or other, 5: try again later
                        var outputStatus = 3
                        val inputStatus: Int
                        if (decoder.inputPending) {
                            inputStatus = decoder.queueInput(codec)
                            if (inputStatus == 3) {
                                Log.e("CodecService-AudioDecoder", "inputTimeOut ... ${decoder.audioSource}")
                            }
                            decoder.inputPending = inputStatus != 0
                        } else {
                            inputStatus = 3
                        }
                        // With no output pending and an input status other than 0 or 1, the pass
                        // skips dequeuing and tries input again.
                        if (!decoder.outputPending && inputStatus != 1 && inputStatus != 0) {
                            continue
                        }
                        val outputBufferId = codec.dequeueOutputBuffer(decoder.bufferInfo, 10000L)
                        if (outputBufferId >= 0) {
                            val outputBuffer = codec.getOutputBuffer(outputBufferId)
                            if (outputBuffer != null) {
                                outputBuffer.position(decoder.bufferInfo.offset)
                                // Outputs are numbered from startIndex after a seek, and by one
                                // for each later buffer.
                                if (decoder.lastIndex == -1) {
                                    decoder.lastIndex = decoder.startIndex
                                } else {
                                    decoder.lastIndex++
                                }
                                if (decoder.lastIndex == outputBufferIndex) {
                                    done = true
                                    // The handler receives the buffer before it is cleared and
                                    // handed back to the codec.
                                    chunkHandler.onChunk(decoder.bufferInfo, decoder.lastIndex, outputBuffer)
                                }
                                outputBuffer.clear()
                                codec.releaseOutputBuffer(outputBufferId, false)
                                outputStatus = if (decoder.bufferInfo.flags and MediaCodec.BUFFER_FLAG_END_OF_STREAM != 0) {
                                    1
                                } else {
                                    2
                                }
                            }
                        } else if (outputBufferId == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
                            decoder.outputFormat = codec.outputFormat
                            outputStatus = 4
                        } else {
                            outputStatus = if (outputBufferId == MediaCodec.INFO_TRY_AGAIN_LATER) 5 else 4
                        }
                        val notEnded = outputStatus != 1
                        decoder.outputPending = notEnded
                        // The method returns true when the target is reached before end of stream
                        // and false when end of stream arrives. Any other outcome starts another
                        // pass.
                        if (!done && notEnded) {
                            continue
                        }
                        return notEnded
                    } catch (e: IllegalStateException) {
                        e.printStackTrace()
                        CodecHolders.release(decoder.codecHolder)
                        // A failure sets status 7 if it was already 6 or 7, and 8 otherwise. It
                        // also clears both pending flags, so the loop ends.
                        decoder.status = if (decoder.status == 6 || decoder.status == 7) 7 else 8
                        decoder.inputPending = false
                        decoder.outputPending = false
                    }
                }
            } finally {
                decoder.lock.unlock()
            }
        }
        // Reaching this line after a release, an error or no pending work returns true, which run
        // counts as a success, so its failure counter is reset.
        return true
    }
}
