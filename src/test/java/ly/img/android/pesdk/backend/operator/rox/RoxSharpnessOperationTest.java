/*
 * Exports a 64x48 JPEG from a photo editor whose color adjustment settings hold a sharpness of
 * 0.5, with GlDrawRecorder shadowing GL so that draws are kept with their shader sources and
 * uniforms. The test first checks that the export chain contains the sharpness pass and that the
 * editor took over the setting. It then runs the export to its end and checks the saved file and
 * RESULT_OK. Finally it searches the recorded draws for the sharpen program and checks its
 * uniforms. The recorder is reset after each test so that draws from one test do not reach the
 * next.
 */
package ly.img.android.pesdk.backend.operator.rox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;

import app.editor.actions.EditorSaveCallback;
import app.res.ClassArrays;
import kotlin.jvm.internal.Ref;
import license.AppContext;
import license.SettingsMode;
import ly.img.android.pesdk.backend.model.state.ColorAdjustmentSettings;
import ly.img.android.pesdk.backend.model.state.EditorSaveState;
import ly.img.android.pesdk.backend.model.state.LoadSettings;
import ly.img.android.pesdk.backend.model.state.PhotoEditorSaveSettings;
import ly.img.android.pesdk.backend.model.state.manager.SettingsList;
import ly.img.android.pesdk.ui.R;
import ly.img.android.pesdk.ui.activity.PhotoEditorActivity;
import video.export.RenderThreads;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/** An image's export runs the sharpness pass of the export chain, which draws the image sharpened, and hands the result back to the app. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = GlDrawRecorder.class)
public class RoxSharpnessOperationTest {
    @After
    public void forgetDraws() {
        GlDrawRecorder.reset();
    }

    /** Render threads that earlier tests left are woken first (see RenderThreads). */
    @Before
    public void wakeLeftoverRenderThreads() {
        RenderThreads.wakeLeftovers();
    }

    @Test
    public void aSharpenedImageIsExported() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppContext.init(app);
        File image = new File(app.getCacheDir(), "sharp.jpg");
        try (FileOutputStream out = new FileOutputStream(image)) {
            Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        SettingsList settings = new SettingsList(SettingsMode.PESDK);
        settings.getModel(LoadSettings.class).setSource(Uri.fromFile(image));
        settings.getModel(PhotoEditorSaveSettings.class).setOutputFolder(app.getFilesDir().getPath());
        // The value 0.5 is checked twice later: once in the editor's state model and once in the
        // sharpen draw's uniform.
        settings.getModel(ColorAdjustmentSettings.class).setSharpness(0.5f);
        Bundle bundle = new Bundle();
        bundle.putParcelable("BUNDLE", settings);
        Intent intent = new Intent(app, PhotoEditorActivity.class).putExtra("SETTINGS_LIST", bundle);
        // The export chain that the editor builds holds the sharpness pass.
        assertTrue(Arrays.asList(ClassArrays.recursiveClassArrayLoad(RoxOperation.class, R.array.imgly_export_operations))
                .contains(RoxSharpnessOperation.class));
        PhotoEditorActivity activity = Robolectric.buildActivity(PhotoEditorActivity.class, intent).setup().get();
        // The editor's own settings model must carry the value over from the parcelled list
        // exactly, since the delta is 0.
        assertEquals(0.5f, activity.getStateHandler().getStateModel(ColorAdjustmentSettings.class).getSharpness(), 0f);

        EditorSaveState saveState = activity.getStateHandler().getStateModel(EditorSaveState.class);
        Ref.BooleanRef export = new Ref.BooleanRef();
        export.element = true;
        new EditorSaveCallback(activity, saveState, export).onStart();
        // This polls for up to about 30 seconds, running the main looper's tasks between the 100
        // ms sleeps.
        for (int i = 0; i < 300 && !activity.isFinishing(); i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
        }
        if (!activity.isFinishing()) {
            // On a timeout, the render threads' description becomes the failure message.
            fail(RenderThreads.describe());
        }

        // The export reports its output as a URI, and the URI's path is read as a local file.
        File output = new File(saveState.getOutputUri().getPath());
        assertTrue(output.length() > 0);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // The sharpen program draws the image with the settings' sharpness, a pixel apart.
        GlDrawRecorder.Draw sharpen = null;
        // The loop keeps the last recorded draw whose shaders mention u_sharpness, so if the
        // program draws more than once, its final draw is the one checked.
        for (GlDrawRecorder.Draw draw : GlDrawRecorder.draws) {
            if (draw.shaders != null && draw.shaders.contains("u_sharpness")) sharpen = draw;
        }
        assertNotNull(sharpen);
        assertEquals(0.5f, sharpen.uniforms.get("u_sharpness")[0], 0f);
        // The x of u_pixelDimension is one pixel in texture coordinates, 1/64 for the 64 pixel
        // wide image; exact equality with delta 0 holds because 1/64 is a power of two and exact
        // in float.
        assertEquals(1 / 64f, sharpen.uniforms.get("u_pixelDimension")[0], 0f);
    }
}
