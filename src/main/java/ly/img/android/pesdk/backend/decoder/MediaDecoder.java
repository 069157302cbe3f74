package ly.img.android.pesdk.backend.decoder;

import android.media.MediaCodec;
import android.media.MediaFormat;

import java.nio.ByteBuffer;

/**
 * A source of encoded samples that the exporter copies into the muxer without decoding them (the
 * video sample feeder's input): a buffer big enough for one sample, the next sample with its time
 * and flags, and the format of the stream.
 */
public interface MediaDecoder {
    ByteBuffer createSampleBuffer();

    /** Reads the next sample into buffer and describes it in info (END_OF_STREAM after the last). */
    void pullNextSampleData(ByteBuffer buffer, MediaCodec.BufferInfo info);

    MediaFormat streamingFormat();
}
