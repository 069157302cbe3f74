package ly.img.android.pesdk.backend.decoder.audio;

import android.media.MediaCodec;
import android.media.MediaExtractor;
import android.media.MediaFormat;

import java.io.IOException;
import java.nio.ByteBuffer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import ly.img.android.pesdk.backend.decoder.AudioSource;
import ly.img.android.pesdk.backend.decoder.BufferInfo;
import ly.img.android.pesdk.backend.decoder.media.InputBufferCompat;
import ly.img.android.pesdk.backend.decoder.media.OutputBufferCompat;

/**
 * Decodes the first audio track of an {@link AudioSource} to 16-bit PCM with the device codec,
 * one chunk per {@link #pullNextShortData} call. Sample indices count frames (one sample of
 * every channel) from the start of the track.
 */
public class NativeAudioDecoder {
    private static final long TIMEOUT_US = 10000L;
    private static final int DRAIN_TRIES = 10;

    /** The source has no audio track that a codec of this device can decode. */
    public static class InvalidAudioSource extends Exception {
        public InvalidAudioSource(String message, Throwable cause) {
            super(message, cause);
        }
    }

    public static class AudioBufferInfo extends BufferInfo {
        public long firstSampleIndex;
        /** One past the chunk's last frame. */
        public long lastSampleIndex;
        public int sampleRate;
        public int channelCount;
    }

    private final MediaExtractor extractor;
    private final MediaCodec codec;
    private final InputBufferCompat inputBuffers;
    private final OutputBufferCompat outputBuffers;
    private final MediaCodec.BufferInfo codecInfo = new MediaCodec.BufferInfo();
    private int sampleRate;
    private int channelCount;
    private long nextSampleIndex = 0;
    private boolean inputDone = false;

    public NativeAudioDecoder(AudioSource source) throws InvalidAudioSource {
        MediaExtractor extractor = null;
        MediaCodec codec = null;
        try {
            extractor = source.createExtractor();
            int track = AudioSource.findAudioTrack(extractor);
            if (track < 0) {
                extractor.release();
                throw new InvalidAudioSource("No audio track in " + source.getUri(), null);
            }
            extractor.selectTrack(track);
            MediaFormat format = extractor.getTrackFormat(track);
            sampleRate = format.getInteger(MediaFormat.KEY_SAMPLE_RATE);
            channelCount = format.getInteger(MediaFormat.KEY_CHANNEL_COUNT);
            codec = MediaCodec.createDecoderByType(format.getString(MediaFormat.KEY_MIME));
            codec.configure(format, null, null, 0);
            codec.start();
        } catch (IOException | RuntimeException e) {
            if (codec != null) {
                codec.release();
            }
            if (extractor != null) {
                extractor.release();
            }
            throw new InvalidAudioSource("Can't decode " + source.getUri(), e);
        }
        this.extractor = extractor;
        this.codec = codec;
        this.inputBuffers = new InputBufferCompat(codec);
        this.outputBuffers = new OutputBufferCompat(codec);
    }

    public int getSampleRate() {
        return sampleRate;
    }

    public int getChannelCount() {
        return channelCount;
    }

    /** This decoder, its rate and channels as the codec now puts them out. */
    public NativeAudioDecoder getFormat() {
        return this;
    }

    /** Takes rate and channel count from the codec's output format where it tells them. */
    public NativeAudioDecoder streamingFormat() {
        MediaFormat output = codec.getOutputFormat();
        if (output.containsKey(MediaFormat.KEY_SAMPLE_RATE)) {
            sampleRate = output.getInteger(MediaFormat.KEY_SAMPLE_RATE);
        }
        if (output.containsKey(MediaFormat.KEY_CHANNEL_COUNT)) {
            channelCount = output.getInteger(MediaFormat.KEY_CHANNEL_COUNT);
        }
        return this;
    }

    /**
     * Feeds the codec one sample and hands the next decoded chunk, if one comes, to callback.
     * @return false once the end of the stream came out of the codec.
     */
    public boolean pullNextShortData(Function2<? super BufferInfo, ? super short[], Unit> callback) {
        if (!inputDone) {
            int inputIndex = codec.dequeueInputBuffer(TIMEOUT_US);
            ByteBuffer input = inputBuffers.get(inputIndex);
            if (input != null) {
                int size = extractor.readSampleData(input, 0);
                if (size < 0) {
                    codec.queueInputBuffer(inputIndex, 0, 0, 0, MediaCodec.BUFFER_FLAG_END_OF_STREAM);
                    inputDone = true;
                } else {
                    codec.queueInputBuffer(inputIndex, 0, size, extractor.getSampleTime(), 0);
                    extractor.advance();
                }
            }
        }
        for (int tries = 0; tries < DRAIN_TRIES; tries++) {
            int outputIndex = codec.dequeueOutputBuffer(codecInfo, TIMEOUT_US);
            if (outputIndex == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
                streamingFormat();
            } else if (outputIndex >= 0) {
                ByteBuffer output = outputBuffers.get(outputIndex);
                output.position(codecInfo.offset);
                output.limit(codecInfo.offset + codecInfo.size);
                short[] data = new short[codecInfo.size / 2];
                output.order(AudioSource.PCM_BYTE_ORDER).asShortBuffer().get(data);
                boolean end = (codecInfo.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0;
                long presentationTimeUs = codecInfo.presentationTimeUs;
                codec.releaseOutputBuffer(outputIndex, false);
                if (data.length > 0) {
                    AudioBufferInfo info = new AudioBufferInfo();
                    info.presentationTimeUs = presentationTimeUs;
                    info.sampleRate = sampleRate;
                    info.channelCount = channelCount;
                    info.firstSampleIndex = nextSampleIndex;
                    nextSampleIndex += data.length / channelCount;
                    info.lastSampleIndex = nextSampleIndex;
                    callback.invoke(info, data);
                }
                return !end;
            } else if (!inputDone) {
                return true;
            }
        }
        return !inputDone;
    }

    /** Goes to the sync sample at or before the time; decoding goes on from there. */
    public void seekTo(long timeInUs) {
        extractor.seekTo(timeInUs, MediaExtractor.SEEK_TO_PREVIOUS_SYNC);
        codec.flush();
        inputDone = false;
        long syncTimeUs = extractor.getSampleTime();
        nextSampleIndex = (syncTimeUs >= 0 ? syncTimeUs : timeInUs) * sampleRate / 1000000L;
    }

    public void release() {
        codec.stop();
        codec.release();
        extractor.release();
    }
}
