/*
 * Drives the camera screen in Robolectric on a 411x891 dp xxhdpi screen. The tests bind the
 * preview, hand a taken picture to the photo editor and its result back, pick a gallery image,
 * switch the camera's facing, and open the filter list with its intensity slider. Most tests start
 * the screen through startLicensed, which licenses every photo tool feature on the shared
 * SettingsMode.PESDK, and they touch it through tap, which sends a down and an up event to the
 * decor view so the view on top at that point takes them. The licence lives in a static field, so
 * tearDown empties it after each test.
 */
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
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.camera2.CameraPreviewView;

import android.graphics.Bitmap;

import camera.CameraFacing;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;
import java.util.function.Consumer;

import license.AppContext;
import license.SettingsMode;
import license.ToolFeature;
import ly.img.android.pesdk.backend.model.state.PhotoEditorSaveSettings;
import ly.img.android.pesdk.backend.model.state.LoadSettings;
import ly.img.android.acs.CameraView;
import ly.img.android.pesdk.backend.model.state.manager.SettingsList;
import ly.img.android.pesdk.ui.R;
import ly.img.android.pesdk.ui.panels.ListRowTouchTest;
import ly.img.android.pesdk.ui.viewholder.DefaultViewHolder;
import ly.img.android.pesdk.ui.widgets.SeekSlider;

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
        // The renderer and its preview use case come up asynchronously, so the loop polls up to 50
        // times at 100 ms, idling the main looper and reading the renderer again each round, until
        // both exist.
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
        // The editor is started only once the capture has been written, which can take several
        // looper rounds, so this polls up to 50 times at 100 ms for the next activity started for
        // a result.
        ShadowActivity.IntentForResult started = null;
        for (int i = 0; i < 50 && started == null; i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
            started = shadowOf(camera).getNextStartedActivityForResult();
        }

        assertNotNull(started);
        // Request code 2 belongs to the editor; the gallery picker in the next test uses 1.
        assertEquals(2, started.requestCode);
        assertEquals(PhotoEditorActivity.class.getName(), started.intent.getComponent().getClassName());
        // The editor is only built, not set up, which is enough to read the settings it received
        // through its intent.
        PhotoEditorActivity editor = Robolectric.buildActivity(PhotoEditorActivity.class, started.intent).get();
        Uri picture = editor.getStateHandler().getSettingsList().getModel(LoadSettings.class).getSource();
        assertNotNull(picture);
        // The source must name a real, non-empty file, which shows the capture was written before
        // the editor was started.
        assertTrue(new File(picture.getPath()).length() > 0);

        // The editor's result is fed back to the camera screen; the screen must pass RESULT_OK and
        // the same RESULT_URI on as its own result and finish.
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
        // The picker is read without polling, because tap already idled the main looper after the
        // touch.
        ShadowActivity.IntentForResult pick = shadowOf(camera).getNextStartedActivityForResult();
        assertNotNull(pick);
        assertEquals(1, pick.requestCode);
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        assertEquals("image/*", pick.intent.getType());

        // A real 40x30 PNG is written, so the URI handed back points to an actual image file.
        File image = new File(camera.getCacheDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(image)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The picker's answer carries the image URI as its data; the screen must respond by
        // starting the editor with request code 2 and that URI as its source.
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
        // The first tap must turn the camera to FRONT and the second back to BACK, so the test
        // expects the camera to start facing back.
        for (CameraFacing facing : new CameraFacing[]{CameraFacing.FRONT, CameraFacing.BACK}) {
            tap(camera, button);
            // Switching completes asynchronously, so each facing is polled for up to about 5
            // seconds before both the camera and the screen's camera state are checked.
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
        // isShown is false when the view or any of its parents is not visible, so the list starts
        // hidden.
        assertTrue(!list.isShown());
        tap(camera, camera.findViewById(R.id.pesdk_expand_toggle_button));
        // One second of looper time lets the opening run to its end before sizes and positions are
        // read.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);

        assertTrue(list.isShown() && list.getHeight() > 0);
        int[] at = new int[2];
        list.getLocationInWindow(at);
        int[] shutter = new int[2];
        camera.findViewById(R.id.pesdk_shutter_button_take_picture).getLocationInWindow(shutter);
        // In window coordinates, the list's top must be inside the window and its bottom at or
        // above the shutter's top edge.
        assertTrue(at[1] >= 0 && at[1] + list.getHeight() <= shutter[1]);
    }

    /** The app's filters (None and two duotones): Filters opens the list, a tap on Gold sets it as the camera's filter and shows the intensity slider, a drag on it sets the intensity, and Filters again closes the list. */
    @Test
    public void aDuotoneTappedInTheFilterListShowsTheIntensitySlider() throws Exception {
        // The settings also get the filters from ListRowTouchTest.duotones; the later assert
        // expects its Gold entry to have the id my_gold.
        CameraPreviewActivity camera = startLicensed(ListRowTouchTest::duotones);
        View toggle = camera.findViewById(R.id.pesdk_expand_toggle_button);
        tap(camera, toggle);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        RecyclerView list = camera.findViewById(R.id.pesdk_horizontal_list_filter_chooser);
        View gold = null;
        // Gold is found by the label of each child row, so only rows the RecyclerView has laid out
        // are searched; gold stays null if the row is not among them.
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView label = (TextView) DefaultViewHolder.findFirst(list.getChildAt(i), TextView.class);
            if (label != null && "Gold".contentEquals(label.getText())) gold = list.getChildAt(i);
        }
        // Gold must lie wholly inside the list, so a tap at its centre lands on that row.
        assertTrue(gold.getLeft() >= 0 && gold.getRight() <= list.getWidth());
        tap(camera, gold);
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        assertEquals("my_gold", camera.getFilterSettings().getFilter().getId());
        SeekSlider slider = camera.findViewById(R.id.pesdk_filter_transform_slider);
        // An alpha of 1 means the slider is fully faded in, and a width above zero means it has
        // been laid out.
        assertTrue(slider.isShown() && slider.getAlpha() == 1f && slider.getWidth() > 0);

        int[] at = new int[2];
        slider.getLocationInWindow(at);
        View window = camera.getWindow().getDecorView();
        // The drag runs along the slider's vertical middle, in window coordinates, and must stay
        // inside the window.
        float y = at[1] + slider.getHeight() / 2f;
        assertTrue(y < window.getHeight());
        long start = SystemClock.uptimeMillis();
        // The finger goes down at 60 percent of the slider's width, moves to 30 percent and lifts
        // there, at 50 ms steps; the intensity must end at 0.3, the point where the finger lifted.
        float[] xs = {0.6f, 0.3f, 0.3f};
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        for (int i = 0; i < actions.length; i++) {
            // Each event is dispatched to the decor view like a real touch and recycled
            // afterwards, since obtain takes events from a shared pool.
            MotionEvent event = MotionEvent.obtain(start, start + i * 50, actions[i], at[0] + slider.getWidth() * xs[i], y, 0);
            window.dispatchTouchEvent(event);
            event.recycle();
        }
        assertEquals(0.3f, camera.getFilterSettings().getIntensity(), 0.01f);

        // A second tap on the same toggle closes the list again.
        tap(camera, toggle);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertTrue(!list.isShown());
    }

    /** The camera screen as an app starts it: the settings list with a save folder, every photo feature licensed. */
    static CameraPreviewActivity startLicensed() {
        // The no-op consumer leaves the settings as startLicensed sets them.
        return startLicensed(settings -> { });
    }

    /** The camera screen as an app starts it, with the app's own settings besides. */
    static CameraPreviewActivity startLicensed(Consumer<SettingsList> setup) {
        Application app = RuntimeEnvironment.getApplication();
        AppContext.init(app);
        // Every feature is written to the static field of the shared mode, which tearDown resets
        // after each test.
        SettingsMode.PESDK.licensedFeatures = ToolFeature.values();
        SettingsList settings = new SettingsList(SettingsMode.PESDK);
        // The output folder is set in the app's files directory.
        settings.getModel(PhotoEditorSaveSettings.class).setOutputFolder(app.getFilesDir().getPath());
        // The caller's setup runs last, after the licence and the save folder are set and before
        // the list is parcelled, so its changes reach the screen.
        setup.accept(settings);
        Bundle bundle = new Bundle();
        bundle.putParcelable("BUNDLE", settings);
        Intent intent = new Intent(app, CameraPreviewActivity.class).putExtra("SETTINGS_LIST", bundle);
        return Robolectric.buildActivity(CameraPreviewActivity.class, intent).setup().get();
    }

    /** A finger's tap at the view's on-screen centre, dispatched to the window: the view on top there takes it. */
    static void tap(Activity activity, View view) {
        // Pending layout and posted work run first, so the view's size and position are current
        // when they are read.
        ShadowLooper.idleMainLooper();
        // A tap on a hidden or zero-sized view would miss it, so the view must be shown and have a
        // size.
        assertTrue(view.isShown() && view.getWidth() > 0 && view.getHeight() > 0);
        int[] at = new int[2];
        view.getLocationInWindow(at);
        View window = activity.getWindow().getDecorView();
        // The centre in window coordinates: a view at (100, 200) sized 80x40 is tapped at (140,
        // 220).
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f;
        assertTrue(x < window.getWidth() && y < window.getHeight());
        long start = SystemClock.uptimeMillis();
        // Down and up share the same time and point, so the view sees a press and release with no
        // movement.
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            MotionEvent event = MotionEvent.obtain(start, start, action, x, y, 0);
            window.dispatchTouchEvent(event);
            event.recycle();
        }
        // The looper then runs the work the tap posted, such as starting an activity or changing a
        // panel.
        ShadowLooper.idleMainLooper();
    }
}
