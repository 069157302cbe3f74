package ly.img.android.pesdk.backend.operator.rox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.media.MediaFormat;
import android.net.Uri;

import java.nio.ByteBuffer;

import app.settings.StateHandler;
import editor.VideoClip;
import license.AppContext;
import license.SettingsMode;
import ly.img.android.pesdk.backend.decoder.AudioSource;
import ly.img.android.pesdk.backend.model.state.LoadSettings;
import ly.img.android.pesdk.backend.model.state.VideoCompositionSettings;
import ly.img.android.pesdk.backend.model.state.VideoEditorSaveSettings;
import ly.img.android.pesdk.backend.model.state.VideoState;
import ly.img.android.pesdk.backend.model.state.manager.SettingsList;

import request.DependentSource;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaCodec;
import org.robolectric.shadows.ShadowMediaExtractor;
import org.robolectric.shadows.util.DataSource;

/** A video composition, set up by its operation in the operator chain, plays its sound until the operation is released. */
@RunWith(RobolectricTestRunner.class)
public class RoxVideoCompositionOperationTest {
    private static final String AUDIO = "audio/mp4a-latm";

    /** A clip with a 1 s video track and a stereo sound track whose samples are all level. */
    private static Uri clip(String name, short level) {
        Uri uri = Uri.parse("file:///movies/" + name);
        DataSource source = DataSource.toDataSource(AppContext.getContext(), uri, null);
        MediaFormat picture = MediaFormat.createVideoFormat("video/avc", 16, 16);
        picture.setLong(MediaFormat.KEY_DURATION, 1_000_000L);
        ShadowMediaExtractor.addTrack(source, picture, new byte[0]);
        ByteBuffer sound = ByteBuffer.allocate(2000).order(AudioSource.PCM_BYTE_ORDER);
        for (int i = 0; i < 1000; i++) {
            sound.putShort(level);
        }
        ShadowMediaExtractor.addTrack(source, MediaFormat.createAudioFormat(AUDIO, 44100, 2), sound.array());
        return uri;
    }

    private static boolean playerRuns() {
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            if (thread.getName().equals("AudioSourceMixPlayer decoder") && thread.isAlive()) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void aCompositionPlaysItsSound() throws Exception {
        AppContext.init(RuntimeEnvironment.getApplication());
        ShadowMediaCodec.addDecoder(AUDIO, new ShadowMediaCodec.CodecConfig(256, 256, (in, out) -> out.put(in)));
        Uri video = clip("clip.mp4", (short) 300);
        StateHandler handler = new StateHandler(RuntimeEnvironment.getApplication(), SettingsMode.VESDK, new SettingsList(SettingsMode.VESDK));
        handler.getSettings(LoadSettings.class).setSource(video);
        // The video editor's save settings, which give the operation its frame rate.
        handler.getSettings(VideoEditorSaveSettings.class);
        // Without a licence the composition holds the loaded video alone (more clips need the
        // licence's composition feature).
        VideoCompositionSettings composition = handler.getSettings(VideoCompositionSettings.class);
        VideoClip clip = (VideoClip) composition.getParts().get(0);
        assertEquals(clip, composition.findPartAtTime(500_000_000L, false, false));

        RoxOperator operator = new RoxOperator(handler, false);
        operator.addOperations(new Class[]{RoxVideoCompositionOperation.class}, false);
        RoxVideoCompositionOperation operation = (RoxVideoCompositionOperation) operator.firstOperation;
        handler.getState(VideoState.class).startPlayback();
        // A seeking frame asks the clip's decoder for its frame without waiting for it.
        DependentSource request = (DependentSource) DependentSource.POOL.obtain();
        request.seeking = true;
        request.region.set(0f, 0f, 16f, 16f);
        try {
            operation.render(request);
            // The player that the operation made (AudioPlayerFactory) plays: its decoder thread runs.
            assertTrue(playerRuns());
        } finally {
            operation.onRelease();
        }
        // Released with the operation, the player stops.
        for (int i = 0; i < 50 && playerRuns(); i++) {
            Thread.sleep(100);
        }
        assertFalse(playerRuns());
    }
}
