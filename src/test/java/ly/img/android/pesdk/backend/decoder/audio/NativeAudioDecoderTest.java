/*
 * Registers extractor tracks with Robolectric and decodes them through a MediaCodec shadow that
 * copies each sample through unchanged. The tests check the format information that AudioSource
 * and VideoSource read, and the PCM that NativeAudioDecoder delivers. Because the codec copies its
 * input, the decoded shorts must equal the packed input shorts in the same order. setUp must
 * register the codec before any decoder is made.
 */
package ly.img.android.pesdk.backend.decoder.audio;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.media.MediaFormat;
import android.net.Uri;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import license.AppContext;
import ly.img.android.pesdk.backend.decoder.AudioSource;
import ly.img.android.pesdk.backend.decoder.VideoSource;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaCodec;
import org.robolectric.shadows.ShadowMediaExtractor;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class NativeAudioDecoderTest {
    private static final String MIME = "audio/mp4a-latm";

    @Before
    public void setUp() {
        AppContext.init(RuntimeEnvironment.getApplication());
        // A pass-through codec: what goes in as a sample comes out as PCM.
        ShadowMediaCodec.addDecoder(MIME, new ShadowMediaCodec.CodecConfig(256, 256, (in, out) -> out.put(in)));
    }

    private static byte[] pcmBytes(short[] pcm) {
        // Each short takes two bytes in the byte order AudioSource uses for PCM, so 1000 shorts
        // become 2000 bytes, which the decoder must read back as the same values.
        ByteBuffer bytes = ByteBuffer.allocate(pcm.length * 2).order(AudioSource.PCM_BYTE_ORDER);
        bytes.asShortBuffer().put(pcm);
        return bytes.array();
    }

    @Test
    public void audioSourceGivesDurationAndDecoderGivesItsSamples() throws Exception {
        Uri uri = Uri.parse("file:///music/tone.m4a");
        short[] pcm = new short[1000];
        for (int i = 0; i < pcm.length; i++) {
            // i * 7 - 3000 runs from -3000 to 3993, which fits a short, and every value differs,
            // so any reordering or repetition would show.
            pcm[i] = (short) (i * 7 - 3000);
        }
        MediaFormat format = MediaFormat.createAudioFormat(MIME, 44100, 2);
        format.setLong(MediaFormat.KEY_DURATION, 2500000L);
        // The track is keyed by a data source built from the same Uri that AudioSource.create
        // receives below.
        ShadowMediaExtractor.addTrack(DataSource.toDataSource(AppContext.getContext(), uri, null), format, pcmBytes(pcm));

        AudioSource source = AudioSource.create(uri);
        // KEY_DURATION is in microseconds: 2,500,000 µs is 2.5 s, which reads as 2 whole seconds
        // and as 2,500,000,000 ns.
        assertEquals(2, source.fetchFormatInfo().getDurationInSeconds());
        assertEquals(2500000000L, source.fetchFormatInfo().durationInNanoseconds);

        NativeAudioDecoder decoder = new NativeAudioDecoder(source);
        List<Short> decoded = new ArrayList<>();
        // This is a one-element array so that the lambda can update the expected start of the next
        // chunk.
        long[] expectedFirst = {0};
        int guard = 0;
        boolean more = true;
        // pullNextShortData answers false once it has nothing more. The 100-call guard ends the
        // loop if it never does.
        while (more && guard++ < 100) {
            more = decoder.pullNextShortData((info, data) -> {
                NativeAudioDecoder.AudioBufferInfo chunk = (NativeAudioDecoder.AudioBufferInfo) info;
                assertEquals(expectedFirst[0], chunk.firstSampleIndex);
                // The sample index advances by half the shorts in a chunk. For example, a chunk of
                // 128 shorts that starts at 0 ends at 64, and the next chunk must then start at
                // 64.
                assertEquals(chunk.firstSampleIndex + data.length / 2, chunk.lastSampleIndex);
                expectedFirst[0] = chunk.lastSampleIndex;
                for (short s : data) {
                    decoded.add(s);
                }
                return Unit.INSTANCE;
            });
        }
        decoder.release();
        short[] out = new short[decoded.size()];
        for (int i = 0; i < out.length; i++) {
            out[i] = decoded.get(i);
        }
        // Exact equality shows that the decoder neither drops, repeats nor reorders samples across
        // chunks.
        assertArrayEquals(pcm, out);
    }

    @Test
    public void videoSourceGivesDurationAndFrameRate() {
        Uri uri = Uri.parse("file:///movies/clip.mp4");
        MediaFormat format = MediaFormat.createVideoFormat("video/avc", 640, 360);
        format.setLong(MediaFormat.KEY_DURATION, 4000000L);
        format.setInteger(MediaFormat.KEY_FRAME_RATE, 30);
        ShadowMediaExtractor.addTrack(DataSource.toDataSource(AppContext.getContext(), uri, null), format, new byte[0]);

        VideoSource.FormatInfo info = VideoSource.create(uri).fetchFormatInfo();
        // 4,000,000 µs of duration gives 4,000,000,000 ns.
        assertEquals(4000000000L, info.durationInNanoseconds);
        assertEquals(30f, info.getFrameRate(), 0f);
        // This Uri has only a video track, so AudioSource finds no audio and returns null format
        // info.
        assertNull(AudioSource.create(uri).fetchFormatInfo());
    }
}
