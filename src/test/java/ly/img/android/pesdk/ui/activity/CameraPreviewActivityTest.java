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
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import app.camera2.CameraPreviewView;

import android.graphics.Bitmap;

import camera.CameraFacing;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

import license.AppContext;
import license.SettingsMode;
import license.ToolFeature;
import ly.img.android.pesdk.backend.model.state.PhotoEditorSaveSettings;
import ly.img.android.pesdk.backend.model.state.LoadSettings;
import ly.img.android.acs.CameraView;
import ly.img.android.pesdk.backend.model.state.manager.SettingsList;
import ly.img.android.pesdk.ui.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
public class CameraPreviewActivityTest {

    @After
    public void tearDown() {
        SettingsMode.PESDK.licensedFeatures = new ToolFeature[0];
    }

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

    /** The gallery button asks the system's image picker; the picked PNG opens in the editor. */
    @Test
    public void aTapOnTheGalleryPicksAnImageForTheEditor() throws Exception {
        CameraPreviewActivity camera = startLicensed();
        tap(camera, camera.findViewById(R.id.pesdk_button_open_photo_roll));
        ShadowActivity.IntentForResult pick = shadowOf(camera).getNextStartedActivityForResult();
        assertNotNull(pick);
        assertEquals(1, pick.requestCode);
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        assertEquals("image/*", pick.intent.getType());

        File image = new File(camera.getCacheDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(image)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(camera).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(image)));
        ShadowActivity.IntentForResult started = shadowOf(camera).getNextStartedActivityForResult();
        assertNotNull(started);
        assertEquals(2, started.requestCode);
        PhotoEditorActivity editor = Robolectric.buildActivity(PhotoEditorActivity.class, started.intent).get();
        assertEquals(Uri.fromFile(image), editor.getStateHandler().getSettingsList().getModel(LoadSettings.class).getSource());
    }

    /** The switch camera button turns the camera to the front, and a second tap back again. */
    @Test
    public void aTapOnSwitchCameraTurnsTheCamera() throws Exception {
        CameraPreviewActivity camera = startLicensed();
        View button = camera.findViewById(R.id.pesdk_button_switch_camera);
        for (CameraFacing facing : new CameraFacing[]{CameraFacing.FRONT, CameraFacing.BACK}) {
            tap(camera, button);
            for (int i = 0; i < 50 && camera.getCamera().getFacing() != facing; i++) {
                Thread.sleep(100);
                ShadowLooper.idleMainLooper();
            }
            assertEquals(facing, camera.getCamera().getFacing());
            assertEquals(facing, camera.getCameraState().cameraFacing.get());
        }
    }

    /** The Filters toggle opens the filter list within the screen, above the bottom bar's shutter. */
    @Test
    public void theFiltersToggleOpensTheFilterList() throws Exception {
        CameraPreviewActivity camera = startLicensed();
        View list = camera.findViewById(R.id.pesdk_horizontal_list_filter_chooser);
        assertTrue(!list.isShown());
        tap(camera, camera.findViewById(R.id.pesdk_expand_toggle_button));
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);

        assertTrue(list.isShown() && list.getHeight() > 0);
        int[] at = new int[2];
        list.getLocationInWindow(at);
        int[] shutter = new int[2];
        camera.findViewById(R.id.pesdk_shutter_button_take_picture).getLocationInWindow(shutter);
        assertTrue(at[1] >= 0 && at[1] + list.getHeight() <= shutter[1]);
    }

    /** The camera screen as an app starts it: the settings list with a save folder, every photo feature licensed. */
    static CameraPreviewActivity startLicensed() {
        Application app = RuntimeEnvironment.getApplication();
        AppContext.init(app);
        SettingsMode.PESDK.licensedFeatures = ToolFeature.values();
        SettingsList settings = new SettingsList(SettingsMode.PESDK);
        settings.getModel(PhotoEditorSaveSettings.class).setOutputFolder(app.getFilesDir().getPath());
        Bundle bundle = new Bundle();
        bundle.putParcelable("BUNDLE", settings);
        Intent intent = new Intent(app, CameraPreviewActivity.class).putExtra("SETTINGS_LIST", bundle);
        return Robolectric.buildActivity(CameraPreviewActivity.class, intent).setup().get();
    }

    /** A finger's tap at the view's on-screen centre, dispatched to the window: the view on top there takes it. */
    static void tap(Activity activity, View view) {
        ShadowLooper.idleMainLooper();
        assertTrue(view.isShown() && view.getWidth() > 0 && view.getHeight() > 0);
        int[] at = new int[2];
        view.getLocationInWindow(at);
        View window = activity.getWindow().getDecorView();
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f;
        assertTrue(x < window.getWidth() && y < window.getHeight());
        long start = SystemClock.uptimeMillis();
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            MotionEvent event = MotionEvent.obtain(start, start, action, x, y, 0);
            window.dispatchTouchEvent(event);
            event.recycle();
        }
        ShadowLooper.idleMainLooper();
    }
}
