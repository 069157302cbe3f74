package codec;

import android.media.MediaCodec;
import android.media.MediaFormat;

import java.io.IOException;

/**
 * An audio encoder for an export: a device codec made for the output format's MIME type and
 * configured to encode to it. The caller starts it.
 */
public class EditableInputConnection extends AudioCodec {
    public final MediaFormat format;

    public EditableInputConnection(MediaFormat format) {
        super(createEncoder(format));
        this.format = format;
    }

    private static MediaCodec createEncoder(MediaFormat format) {
        try {
            MediaCodec encoder = MediaCodec.createEncoderByType(format.getString(MediaFormat.KEY_MIME));
            encoder.configure(format, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
            return encoder;
        } catch (IOException e) {
            throw new IllegalStateException("No audio encoder for " + format, e);
        }
    }
}
