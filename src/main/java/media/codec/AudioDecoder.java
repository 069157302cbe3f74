/*
 * Feeds the encoded audio chunks of one track into a MediaCodec decoder. The constructor keeps the
 * source track and its MediaFormat, and builds a LazyReference whose creator is given this object.
 * feedInputBuffer reads the chunk at the track's trackState from AVContainerAPI, queues it with a
 * timestamp derived from that index, and then advances trackState, so calls must follow stream
 * order. finalize only logs when released was never set.
 */
package media.codec;

import android.media.MediaCodec;
import android.media.MediaFormat;
import android.util.Log;

import java.nio.ByteBuffer;
import java.util.concurrent.locks.ReentrantLock;

import ly.img.engine.internal.android.codec.AVContainerAPI;

public final class AudioDecoder {

    public final MediaCodec.BufferInfo bufferInfo;

    public final ReentrantLock lock;

    public final LazyReference lazyDecoder;
    public int outputIndex;
    public int inputIndex;
    public boolean endOfInput;
    public boolean running;
    public int mode;
    public MediaFormat format;
    public AudioTrack2 config;
    public boolean released;

    public AudioDecoder(AudioTrack2 source) {
        this.bufferInfo = new MediaCodec.BufferInfo();
        this.lock = new ReentrantLock(true);
        this.running = true;

        this.config = source;
        this.format = config.getMediaFormat();

        this.lazyDecoder = new LazyReference(new AudioDecoderCreator(this));
        this.mode = config.getSpec().disabled ? 2 : 1;
    }

    /**
     * Waits at most 1000 microseconds for a free input buffer. Returns 1 after queuing a chunk and
     * 0 once the empty end-of-stream chunk is queued. Returns 3 when no buffer is free yet or the
     * buffer is null, and 2 for any other negative index.
     */
    public final int feedInputBuffer(MediaCodec decoder) {
        int inputBufferId = decoder.dequeueInputBuffer(1_000L);
        int result;
        if (inputBufferId >= 0) {
            AudioTrack2 track = config;
            ByteBuffer inputBuffer = decoder.getInputBuffer(inputBufferId);
            if (inputBuffer == null) return 3;
            int chunkSize = AVContainerAPI.INSTANCE.getEncodedAudioChunk(track.trackId, track.trackState, inputBuffer);
            int endOfStream = chunkSize == 0 ? MediaCodec.BUFFER_FLAG_END_OF_STREAM : 0;
            // The cast to long happens before the multiplications, so large chunk indexes don't
            // overflow int. For example, chunk 10 with 1024 samples per chunk at 48000 Hz gives
            // 10*1024*1000000/48000 = 213333 µs.
            AudioTrack2 config = this.config;
            // Presentation time in microseconds; chunks past the last one get 0.
            decoder.queueInputBuffer(
                    inputBufferId, 0, chunkSize,
                    config.trackState < ((Number) config.chunkCountLazy.getValue()).intValue()
                            ? (long) config.trackState * ((Number) config.samplesPerChunkLazy.getValue()).intValue() * 1000000L
                            / ((Number) config.sampleRateLazy.getValue()).intValue()
                            : 0L,
                    endOfStream);
            // On end of stream trackState is left unchanged, so the track stays on the end
            // position.
            if (endOfStream != 0) {
                result = 0;
            } else {
                config.trackState++;
                result = 1;
            }
        } else if (inputBufferId == MediaCodec.INFO_TRY_AGAIN_LATER) {
            result = 3;
        } else {
            result = 2;
        }
        return result;
    }

    @Override
    public final void finalize() {
        if (!this.released) {
            Log.e("CodecService-AudioDecoder", "Leak of resource. You need to call release()");
        }
    }
}
