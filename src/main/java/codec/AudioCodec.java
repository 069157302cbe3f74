package codec;

import android.media.MediaCodec;

/** An audio codec in use: the device codec that decodes or encodes the track. */
public class AudioCodec {
    public MediaCodec codec;

    public AudioCodec(MediaCodec codec) {
        this.codec = codec;
    }
}
