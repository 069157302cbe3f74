/*
 * Tests AudioStreamDecoder against Robolectric's shadow MediaExtractor and MediaCodec. setUp
 * registers a pass-through decoder for one MIME type, and stereoTrack stores raw PCM as a track's
 * sample data under a file Uri, so decoding returns that PCM unchanged. The tests check the
 * returned position, frame picking at a lower caller rate, and silence from a source with no audio
 * track.
 */
package ly.img.android.pesdk.utils;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.media.MediaFormat;
import android.net.Uri;

import java.nio.ByteBuffer;

import license.AppContext;
import ly.img.android.pesdk.backend.decoder.AudioSource;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaCodec;
import org.robolectric.shadows.ShadowMediaExtractor;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class AudioStreamDecoderTest {
    /**
     * The decoder registration and the track format use this same type, so the extractor's track
     * is decoded by the pass-through codec.
     */
    private static final String MIME = "audio/mp4a-latm";

    @Before
    public void setUp() {
        AppContext.init(RuntimeEnvironment.getApplication());
        // A pass-through codec: what goes in as a sample comes out as PCM.
        ShadowMediaCodec.addDecoder(MIME, new ShadowMediaCodec.CodecConfig(256, 256, (in, out) -> out.put(in)));
    }

    static AudioSource stereoTrack(String name, short[] pcm) {
        Uri uri = Uri.parse("file:///music/" + name);
        // Each short takes two bytes, written in AudioSource.PCM_BYTE_ORDER, so the decoded bytes
        // read back as the same shorts.
        ByteBuffer bytes = ByteBuffer.allocate(pcm.length * 2).order(AudioSource.PCM_BYTE_ORDER);
        bytes.asShortBuffer().put(pcm);
        MediaFormat format = MediaFormat.createAudioFormat(MIME, 44100, 2);
        // KEY_DURATION is in microseconds, so the track claims one second.
        format.setLong(MediaFormat.KEY_DURATION, 1000000L);
        ShadowMediaExtractor.addTrack(DataSource.toDataSource(AppContext.getContext(), uri, null), format, bytes.array());
        return AudioSource.create(uri);
    }

    @Test
    public void readsDecodedSamplesAtTheCallersRate() {
        short[] pcm = new short[1000];
        for (int i = 0; i < pcm.length; i++) {
            pcm[i] = (short) (i - 500);
        }
        AudioStreamDecoder decoder = new AudioStreamDecoder(stereoTrack("tone.m4a", pcm), false);

        short[] out = new short[20];
        // Start frame 100 of a stereo stream is short index 200; 20 shorts are 10 frames, so the
        // returned position is 100 + 10 = 110.
        assertEquals(110, decoder.readData(out, 100, 44100, 2));
        short[] expected = new short[20];
        System.arraycopy(pcm, 200, expected, 0, 20);
        assertArrayEquals(expected, out);

        // At half the rate every other frame is taken.
        short[] half = new short[4];
        // At half the rate, caller frame 50 maps to source frame 100 and each step skips one
        // source frame: frames 100 and 102, which are shorts 200, 201, 204 and 205.
        decoder.readData(half, 50, 22050, 2);
        assertArrayEquals(new short[]{pcm[200], pcm[201], pcm[204], pcm[205]}, half);
        decoder.release();
    }

    @Test
    public void aSourceWithoutAudioReadsSilence() {
        Uri uri = Uri.parse("file:///music/empty.m4a");
        // The only track is video, so the decoder has no audio to read.
        ShadowMediaExtractor.addTrack(DataSource.toDataSource(AppContext.getContext(), uri, null),
                MediaFormat.createVideoFormat("video/avc", 16, 16), new byte[0]);
        AudioStreamDecoder decoder = new AudioStreamDecoder(AudioSource.create(uri), false);
        short[] out = {1, 2, 3, 4};
        // The old values are overwritten with zeros, and the position still advances by 4 / 2 = 2
        // frames to 12; the reported format falls back to 44100 Hz.
        assertEquals(12, decoder.readData(out, 10, 44100, 2));
        assertArrayEquals(new short[4], out);
        assertEquals(44100, decoder.getFormat().getSampleRate());
    }
}
