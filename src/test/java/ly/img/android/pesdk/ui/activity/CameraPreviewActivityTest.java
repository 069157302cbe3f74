package ly.img.android.pesdk.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import app.camera2.CameraPreviewView;

import java.io.File;

import license.AppContext;
import license.SettingsMode;
import ly.img.android.pesdk.backend.model.state.LoadSettings;
import ly.img.android.acs.CameraView;
import ly.img.android.pesdk.backend.model.state.manager.SettingsList;
import ly.img.android.pesdk.ui.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class CameraPreviewActivityTest {

    /** Once the screen has resumed, its preview view shows in the camera view and holds the camera's preview use case. */
    @Test
    public void thePreviewIsBoundWhenTheScreenResumes() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppContext.init(app);
        Bundle bundle = new Bundle();
        bundle.putParcelable("BUNDLE", new SettingsList(SettingsMode.PESDK));
        Intent intent = new Intent(app, CameraPreviewActivity.class).putExtra("SETTINGS_LIST", bundle);
        CameraPreviewActivity camera = Robolectric.buildActivity(CameraPreviewActivity.class, intent).setup().get();
        CameraView view = camera.findViewById(R.id.camera_view);
        CameraPreviewView preview = null;
        for (int i = 0; i < 50 && (preview == null || preview.cameraRenderer.preview == null); i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
            preview = (CameraPreviewView) view.getRenderer();
        }

        assertNotNull(preview);
        assertNotNull(preview.cameraRenderer.preview);
    }

    /** A taken picture opens the photo editor with it; the editor's result becomes the camera screen's. */
    @Test
    public void aTakenPictureGoesToTheEditorAndItsResultBack() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppContext.init(app);
        Bundle bundle = new Bundle();
        bundle.putParcelable("BUNDLE", new SettingsList(SettingsMode.PESDK));
        Intent intent = new Intent(app, CameraPreviewActivity.class).putExtra("SETTINGS_LIST", bundle);
        ActivityController<CameraPreviewActivity> controller = Robolectric.buildActivity(CameraPreviewActivity.class, intent).setup();
        CameraPreviewActivity camera = controller.get();

        // The shutter: the stand-in camera captures a picture into the file that the screen names.
        camera.onTakePicture(null);
        ShadowActivity.IntentForResult started = null;
        for (int i = 0; i < 50 && started == null; i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
            started = shadowOf(camera).getNextStartedActivityForResult();
        }

        assertNotNull(started);
        assertEquals(2, started.requestCode);
        assertEquals(PhotoEditorActivity.class.getName(), started.intent.getComponent().getClassName());
        PhotoEditorActivity editor = Robolectric.buildActivity(PhotoEditorActivity.class, started.intent).get();
        Uri picture = editor.getStateHandler().getSettingsList().getModel(LoadSettings.class).getSource();
        assertNotNull(picture);
        assertTrue(new File(picture.getPath()).length() > 0);

        Intent result = new Intent().putExtra("RESULT_URI", picture);
        shadowOf(camera).receiveResult(started.intent, Activity.RESULT_OK, result);
        assertEquals(Activity.RESULT_OK, shadowOf(camera).getResultCode());
        assertEquals(picture, shadowOf(camera).getResultIntent().getParcelableExtra("RESULT_URI"));
        assertTrue(camera.isFinishing());
    }
}
