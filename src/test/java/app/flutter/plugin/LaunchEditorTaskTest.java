/*
 * Runs the launch task under Robolectric and checks that the settings list travels with the start
 * intent. The host activity starts the video editor activity for a result. The editor built from
 * that intent must find the same video source in its load settings.
 */
package app.flutter.plugin;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.net.Uri;

import license.AppContext;
import ly.img.android.pesdk.backend.model.state.LoadSettings;
import ly.img.flutter.video_editor_sdk.FlutterVESDKActivity;
import settings.EditorSettingsList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class LaunchEditorTaskTest {

    @Test
    public void launchHandsTheSettingsListToTheEditorActivity() {
        // The app context is initialised with the test application before the host activity or the
        // task is built.
        AppContext.init(RuntimeEnvironment.getApplication());
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        EditorSettingsList settings = new EditorSettingsList();
        Uri video = Uri.parse("file:///sdcard/clip.mp4");
        // The source is the only setting set, so the final check depends on it alone.
        settings.getModel(LoadSettings.class).setSource(video);

        new LaunchEditorTask(host, settings).run();

        ShadowActivity.IntentForResult started = shadowOf(host).getNextStartedActivityForResult();
        // 29064 is the request code the host is expected to see on the started activity.
        assertEquals(29064, started.requestCode);
        assertEquals(FlutterVESDKActivity.class.getName(), started.intent.getComponent().getClassName());
        // The editor activity is only created from the intent, not set up, and that is enough for
        // its state handler to hold the settings list that came with the intent.
        FlutterVESDKActivity editor = Robolectric.buildActivity(FlutterVESDKActivity.class, started.intent).get();
        LoadSettings load = editor.getStateHandler().getSettingsList().getModel(LoadSettings.class);
        assertEquals(video, load.getSource());
    }
}
