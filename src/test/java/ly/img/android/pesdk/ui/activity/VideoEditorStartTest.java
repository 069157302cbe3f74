/*
 * Checks that the video editor, started with a VESDK settings list whose source is a video, loads
 * that video as its composition's single clip. The clip's duration is the one the shadow extractor
 * reports, turned from microseconds into nanoseconds. The clip is also checked to carry the source
 * URI, and the composition end to match the clip's duration.
 */
package ly.img.android.pesdk.ui.activity;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Intent;
import android.media.MediaFormat;
import android.net.Uri;
import android.os.Bundle;

import editor.VideoClip;
import java.io.File;
import java.io.FileOutputStream;

import app.settings.StateHandler;
import license.AppContext;
import license.SettingsMode;
import ly.img.android.pesdk.backend.model.state.LoadSettings;
import ly.img.android.pesdk.backend.model.state.VideoCompositionSettings;
import ly.img.android.pesdk.backend.model.state.VideoState;
import ly.img.android.pesdk.backend.model.state.manager.SettingsList;
import ly.img.android.pesdk.ui.model.state.UiStateMenu;
import ly.img.flutter.video_editor_sdk.FlutterVESDKActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaExtractor;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class VideoEditorStartTest {

    /** The video editor, started with a video editor's settings list and a video as the source, holds the video as its composition's one clip. */
    @Test
    public void theVideoEditorOpensAVideo() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppContext.init(app);
        File file = new File(app.getCacheDir(), "clip.mp4");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // The 16 zero bytes only make the file exist; the registered track's format is what
            // the editor gets.
            out.write(new byte[16]);
        }
        Uri video = Uri.fromFile(file);
        // The device's extractor finds one 2 s video track in the file.
        MediaFormat format = MediaFormat.createVideoFormat("video/avc", 320, 240);
        // KEY_DURATION is in microseconds, so 2,000,000 µs is 2 s. The assertions expect
        // 2,000,000,000 ns, which is 1000 times the microsecond value.
        format.setLong(MediaFormat.KEY_DURATION, 2_000_000L);
        ShadowMediaExtractor.addTrack(DataSource.toDataSource(app, video, null), format, new byte[16]);

        SettingsList settings = new SettingsList(SettingsMode.VESDK);
        settings.getModel(LoadSettings.class).setSource(video);
        Bundle bundle = new Bundle();
        bundle.putParcelable("BUNDLE", settings);
        Intent intent = new Intent(app, FlutterVESDKActivity.class).putExtra("SETTINGS_LIST", bundle);
        StateHandler editor = Robolectric.buildActivity(FlutterVESDKActivity.class, intent).setup().get().getStateHandler();

        // The mode passed to the SettingsList constructor is the one the started editor reports.
        assertEquals(SettingsMode.VESDK, editor.getSettingsList().getMode());
        assertEquals("imgly_tool_mainmenu", editor.getStateModel(UiStateMenu.class).getCurrentTool().getId());
        VideoCompositionSettings composition = editor.getStateModel(VideoCompositionSettings.class);
        assertEquals(1, composition.getParts().size());
        VideoClip clip = (VideoClip) composition.getParts().get(0);
        assertEquals(video, clip.source.getUri());
        assertEquals(2_000_000_000L, clip.getDurationNano());
        // With a single clip, the composition ends at that clip's 2 s, given in nanoseconds.
        assertEquals(2_000_000_000L, editor.getStateModel(VideoState.class).compositionEndNano);
    }
}
