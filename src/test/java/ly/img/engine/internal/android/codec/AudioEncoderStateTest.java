/*
 * Registers four audio codecs with Robolectric's codec list and asks one AudioEncoderState three
 * times for the next AAC encoder. The test expects the c2.vendor encoder first, even though it was
 * added after the OMX.google one. It expects the decoder and the Opus encoder to be skipped, and
 * null once both AAC encoder names have been given.
 */
package ly.img.engine.internal.android.codec;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.media.MediaCodecInfo;
import android.media.MediaFormat;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.MediaCodecInfoBuilder;
import org.robolectric.shadows.ShadowMediaCodecList;

/** The codec that the native side gets for a format: encoders of that format, hardware first, each once. */
@RunWith(RobolectricTestRunner.class)
public class AudioEncoderStateTest {
    /**
     * Builds a codec with one capability set, an audio format of the given type at 44100 Hz with
     * two channels; the encoder flag is set on both the codec and its capabilities.
     */
    private static MediaCodecInfo codec(String name, String mimeType, boolean encoder) {
        return MediaCodecInfoBuilder.newBuilder()
                .setName(name)
                .setIsEncoder(encoder)
                .setCapabilities(MediaCodecInfoBuilder.CodecCapabilitiesBuilder.newBuilder()
                        .setMediaFormat(MediaFormat.createAudioFormat(mimeType, 44100, 2))
                        .setIsEncoder(encoder)
                        .build())
                .build();
    }

    @Test
    public void hardwareEncodersOfTheFormatComeFirstAndEachNameIsGivenOnce() {
        ShadowMediaCodecList.addCodec(codec("OMX.google.aac.encoder", "audio/mp4a-latm", true));
        ShadowMediaCodecList.addCodec(codec("OMX.vendor.aac.decoder", "audio/mp4a-latm", false));
        ShadowMediaCodecList.addCodec(codec("c2.vendor.opus.encoder", "audio/opus", true));
        ShadowMediaCodecList.addCodec(codec("c2.vendor.aac.encoder", "audio/mp4a-latm", true));

        AudioEncoderState state = new AudioEncoderState();
        assertEquals("c2.vendor.aac.encoder", state.getNextCodecName("audio/mp4a-latm", 0));
        assertEquals("OMX.google.aac.encoder", state.getNextCodecName("audio/mp4a-latm", 0));
        assertNull(state.getNextCodecName("audio/mp4a-latm", 0));
    }
}
