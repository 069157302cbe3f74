package app.color2;

import android.media.MediaCodec;
import android.util.Log;

import app.matrix.LockCondition;

import java.nio.ByteBuffer;
import java.util.concurrent.locks.ReentrantLock;

import ly.img.engine.internal.android.codec.CodecService;
import media.codec.AudioDecoder;
import media.codec.AudioTrack2;
import media.codec.TrackWorker;

/**
 * CodecService's audio decoder factory (kind 1): invoke(id) builds the TrackWorker for the track
 * at nativeContext. Its worker thread, started by the first seekTo, decodes the chunk the target
 * index names and then each chunk the engine at nativeHandle asks for, handing every decoded chunk
 * to CodecService.onAudioChunkAvailable under the decoder id, until the worker is stopped.
 */
public final class DrawOrCreateLambda {
    public final long nativeHandle;
    public final long nativeContext;
    public final int kind;

    public DrawOrCreateLambda(long nativeHandle, long nativeContext, int kind) {
        this.nativeHandle = nativeHandle;
        this.nativeContext = nativeContext;
        this.kind = kind;
    }

    public final TrackWorker invoke(int decoderId) {
        TrackWorker worker = new TrackWorker();
        worker.lockCondition = new LockCondition();
        worker.lock = new ReentrantLock();
        // -1 means no target yet, as for the video decoder.
        worker.targetIndex = -1;
        worker.audioTrack = new AudioTrack2(nativeContext);
        worker.pendingSeek = new AudioDecoder(worker.audioTrack);
        worker.workerThread = new Thread(() -> decodeLoop(worker, decoderId), "AudioDecoder");
        return worker;
    }

    /**
     * Waits for a new target, decodes it, then follows the engine's requests for further chunks;
     * ends when the worker is stopped (its decoder is then released by stop()).
     */
    private void decodeLoop(TrackWorker worker, int decoderId) {
        int handled = -1;
        while (true) {
            int target;
            LockCondition signal = worker.lockCondition;
            signal.lock.lock();
            try {
                while (!worker.stopped && worker.targetIndex == handled) {
                    signal.condition.await();
                }
                if (worker.stopped) {
                    return;
                }
                target = worker.targetIndex;
            } catch (InterruptedException e) {
                return;
            } finally {
                signal.lock.unlock();
            }
            handled = target;
            AudioDecoder decoder = worker.pendingSeek;
            if (decoder == null) {
                return;
            }
            int chunk = target;
            // A new target breaks off the requests of the previous one.
            while (chunk >= 0 && !worker.stopped && worker.targetIndex == target
                    && decodeChunk(worker, decoder, decoderId, chunk)) {
                ReentrantLock lock = worker.lock;
                lock.lock();
                try {
                    chunk = worker.stopped ? -1 : CodecService.audioBufferNeedChunk(nativeHandle, decoderId);
                } finally {
                    lock.unlock();
                }
            }
        }
    }

    /**
     * Decodes chunk index chunk and hands it on; a chunk that is not the next in line seeks the
     * track there and flushes the codec first. Returns false when nothing was handed on (released,
     * disabled, end of stream, codec error).
     */
    private boolean decodeChunk(TrackWorker worker, AudioDecoder decoder, int decoderId, int chunk) {
        ReentrantLock decoderLock = decoder.lock;
        decoderLock.lock();
        try {
            // Mode 2: the track's codec is disabled, nothing is decoded.
            if (decoder.released || decoder.mode == 2) {
                return false;
            }
            MediaCodec codec = (MediaCodec) decoder.lazyDecoder.getValue();
            if (chunk != decoder.inputIndex || decoder.outputIndex < 0) {
                decoder.config.trackState = chunk;
                codec.flush();
                decoder.inputIndex = chunk;
                decoder.outputIndex = chunk;
                decoder.endOfInput = false;
            }
            while (!decoder.released) {
                if (!decoder.endOfInput && decoder.feedInputBuffer(codec) == 0) {
                    decoder.endOfInput = true;
                }
                int outputId = codec.dequeueOutputBuffer(decoder.bufferInfo, 10_000L);
                if (outputId >= 0) {
                    // Outputs are numbered in decode order from the chunk the track was sought to.
                    int index = decoder.outputIndex++;
                    boolean endOfStream = (decoder.bufferInfo.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0;
                    ByteBuffer buffer = codec.getOutputBuffer(outputId);
                    boolean found = index == chunk && buffer != null && decoder.bufferInfo.size > 0;
                    if (found) {
                        buffer.position(decoder.bufferInfo.offset);
                        ReentrantLock lock = worker.lock;
                        lock.lock();
                        try {
                            if (!worker.stopped) {
                                CodecService.onAudioChunkAvailable(nativeHandle, decoderId, chunk, buffer,
                                        decoder.bufferInfo.offset, decoder.bufferInfo.size);
                            }
                        } finally {
                            lock.unlock();
                        }
                        decoder.inputIndex = chunk + 1;
                    }
                    // The buffer goes back to the codec only after it was handed on.
                    codec.releaseOutputBuffer(outputId, false);
                    if (found) {
                        return true;
                    }
                    if (endOfStream) {
                        return false;
                    }
                } else if (outputId == MediaCodec.INFO_TRY_AGAIN_LATER && decoder.endOfInput) {
                    return false;
                }
            }
            return false;
        } catch (Exception e) {
            Log.e("CodecService-AudioDecoder", "Error decoding audio chunk " + chunk, e);
            // The next request seeks again.
            decoder.outputIndex = -1;
            return false;
        } finally {
            decoderLock.unlock();
        }
    }
}
