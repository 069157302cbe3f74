/*
 * Builds a VESDK StateHandler whose loaded video is an extractor source with a one-second video
 * track and a stereo sound track of known PCM. It then checks the composition part made from that
 * video and the mixed PCM that AudioCompositionPCMData reads. setUp registers the pass-through
 * codec and both tracks before it sets the LoadSettings source. setOverlay adds an overlay of
 * constant samples, so a mix shows up as a plain sum. The last test subclasses the PCM data to
 * record the reads that AudioSourcePlayer makes, and meets the player's reads through latches.
 */
package ly.img.android.pesdk.backend.decoder.sound;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.media.MediaFormat;
import android.net.Uri;

import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import app.settings.StateHandler;
import editor.VideoClip;
import license.AppContext;
import license.SettingsMode;
import ly.img.android.pesdk.backend.decoder.AudioSource;
import ly.img.android.pesdk.backend.model.config.AudioTrackAsset;
import ly.img.android.pesdk.backend.model.state.AudioOverlaySettings;
import ly.img.android.pesdk.backend.model.state.LoadSettings;
import ly.img.android.pesdk.backend.model.state.VideoCompositionSettings;
import ly.img.android.pesdk.backend.model.state.VideoState;
import ly.img.android.pesdk.backend.model.state.manager.SettingsList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaCodec;
import org.robolectric.shadows.ShadowMediaExtractor;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class AudioCompositionPCMDataTest {
    private static final String MIME = "audio/mp4a-latm";

    /**
     * setUp fills this with -500 to 499, one distinct value per index, so any offset into the
     * track can be recognised in the mixed output.
     */
    private final short[] clipPcm = new short[1000];
    private StateHandler handler;

    @Before
    public void setUp() {
        AppContext.init(RuntimeEnvironment.getApplication());
        // A pass-through codec.
        ShadowMediaCodec.addDecoder(MIME, new ShadowMediaCodec.CodecConfig(256, 256, (in, out) -> out.put(in)));
        for (int i = 0; i < clipPcm.length; i++) {
            clipPcm[i] = (short) (i - 500);
        }
        // The loaded video: a 1 s video track and a stereo sound track.
        Uri video = Uri.parse("file:///movies/clip.mp4");
        MediaFormat picture = MediaFormat.createVideoFormat("video/avc", 16, 16);
        picture.setLong(MediaFormat.KEY_DURATION, 1000000L);
        // The video track carries no samples; its format supplies the one-second duration that the
        // composition test checks.
        addTrack(video, picture, new short[0]);
        addTrack(video, MediaFormat.createAudioFormat(MIME, 44100, 2), clipPcm);
        handler = new StateHandler(RuntimeEnvironment.getApplication(), SettingsMode.VESDK, new SettingsList(SettingsMode.VESDK));
        // Both tracks are already registered for this Uri when the source is set.
        handler.getSettings(LoadSettings.class).setSource(video);
    }

    private static void addTrack(Uri uri, MediaFormat format, short[] pcm) {
        // Packs the shorts two bytes each in AudioSource's PCM byte order and registers them as a
        // track of the Uri. A second call for the same Uri adds a second track, which is how the
        // video gets its sound.
        ByteBuffer bytes = ByteBuffer.allocate(pcm.length * 2).order(AudioSource.PCM_BYTE_ORDER);
        bytes.asShortBuffer().put(pcm);
        ShadowMediaExtractor.addTrack(DataSource.toDataSource(AppContext.getContext(), uri, null), format, bytes.array());
    }

    /** An audio overlay whose samples are all 100. */
    private void setOverlay(float level) {
        Uri music = Uri.parse("file:///music/song.m4a");
        short[] pcm = new short[1000];
        // Every overlay sample is 100, so whatever offset is read, the overlay adds exactly 100.
        Arrays.fill(pcm, (short) 100);
        addTrack(music, MediaFormat.createAudioFormat(MIME, 44100, 2), pcm);
        AudioOverlaySettings overlay = handler.getSettings(AudioOverlaySettings.class);
        // The overlay reads from its own Uri, which is registered just above.
        overlay.setAudioOverlay(new AudioTrackAsset("song", AudioSource.create(music)));
        overlay.setAudioLevelValue(level);
    }

    @Test
    public void loadedVideoBecomesAPartWithItsSourcesDuration() {
        VideoCompositionSettings composition = handler.getSettings(VideoCompositionSettings.class);

        assertEquals(1, composition.getParts().size());
        // 1,000,000 µs of video is 1,000,000,000 ns, both for the part and for where the
        // composition ends.
        assertEquals(1000000000L, ((VideoClip) composition.getParts().get(0)).getDurationNano());
        assertEquals(1000000000L, handler.getState(VideoState.class).compositionEndNano);
    }

    @Test
    public void compositionMixesTheClipsSoundWithTheOverlay() {
        setOverlay(0f);
        AudioCompositionPCMData pcm = new AudioCompositionPCMData(handler, false);
        short[] out = new short[20];

        // 20 shorts at 2 channels are 10 steps, so a read from position 100 returns 110 as the
        // next position.
        assertEquals(110, pcm.readData(out, 100, 44100, 2));

        // Position 100 times 2 channels is short offset 200 in the clip's track. At level 0 both
        // sounds are summed, so each clip value is raised by the overlay's 100.
        short[] expected = Arrays.copyOfRange(clipPcm, 200, 220);
        for (int i = 0; i < expected.length; i++) {
            expected[i] += 100;
        }
        assertArrayEquals(expected, out);
        pcm.release();
    }

    @Test
    public void overlayLevelOneGivesOnlyTheOverlayAndMinusOneOnlyTheClips() {
        setOverlay(1f);
        AudioCompositionPCMData pcm = new AudioCompositionPCMData(handler, false);
        short[] out = new short[20];
        // At level 1 the clip's sound is gone and only the overlay's 100s remain.
        pcm.readData(out, 100, 44100, 2);
        short[] overlayOnly = new short[20];
        Arrays.fill(overlayOnly, (short) 100);
        assertArrayEquals(overlayOnly, out);

        // The level changes on the same open PCM data, and the next read already follows it. At -1
        // only the clip's own samples from offset 200 remain.
        handler.getSettings(AudioOverlaySettings.class).setAudioLevelValue(-1f);
        short[] clipsOnly = new short[20];
        pcm.readData(clipsOnly, 100, 44100, 2);
        assertArrayEquals(Arrays.copyOfRange(clipPcm, 200, 220), clipsOnly);
        pcm.release();
    }

    /** Notes each read of the player. */
    static class HeardComposition extends AudioCompositionPCMData {
        final List<long[]> reads = new CopyOnWriteArrayList<>();
        final CountDownLatch twoReads = new CountDownLatch(2);
        final CountDownLatch released = new CountDownLatch(1);

        HeardComposition(StateHandler handler) {
            super(handler, false);
        }

        @Override
        public long readData(short[] buffer, long position, int sampleRate, int channels) {
            // The real read runs first; the record and the count-down follow. So once twoReads
            // reaches zero, both entries are already in reads.
            long next = super.readData(buffer, position, sampleRate, channels);
            // Each entry holds the position, sample rate, channel count, and buffer length in
            // shorts.
            reads.add(new long[]{position, sampleRate, channels, buffer.length});
            twoReads.countDown();
            return next;
        }

        @Override
        public void release() {
            super.release();
            // This counts down only after super.release() returns, so the waiting test sees a
            // finished release.
            released.countDown();
        }
    }

    @Test
    public void playerPlaysTheCompositionFromItsStartUntilStopped() throws Exception {
        HeardComposition pcm = new HeardComposition(handler);
        // As AudioPlayerFactory joins them: preview time and the global mute state followed.
        AudioSourcePlayer player = new AudioSourcePlayer(handler, pcm, true, true);

        player.play();
        // Waits up to 5 s for two reads. await answers false on a timeout, which fails the test.
        assertTrue(pcm.twoReads.await(5, TimeUnit.SECONDS));
        long[] first = pcm.reads.get(0);
        long[] second = pcm.reads.get(1);
        assertEquals(0L, first[0]);
        assertEquals(AudioSourcePlayer.SAMPLE_RATE, first[1]);
        assertEquals(AudioSourcePlayer.CHANNEL_COUNT, first[2]);
        // The next read starts where the composition said the last one ended.
        assertEquals(first[3] / 2, second[0]);

        player.stop();
        assertTrue(player.isStopped());
        // Stopping the player must also release the PCM data within 5 s.
        assertTrue(pcm.released.await(5, TimeUnit.SECONDS));
    }
}
