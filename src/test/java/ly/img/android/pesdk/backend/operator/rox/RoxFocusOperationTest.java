package ly.img.android.pesdk.backend.operator.rox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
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
import app.video.texture.GlTexture2;
import app.video.texture.StepInfo;
import editor.FocusType;
import kotlin.jvm.internal.Ref;
import license.AppContext;
import license.SettingsMode;
import ly.img.android.pesdk.backend.model.state.EditorSaveState;
import ly.img.android.pesdk.backend.model.state.FocusSettings;
import ly.img.android.pesdk.backend.model.state.LoadSettings;
import ly.img.android.pesdk.backend.model.state.PhotoEditorSaveSettings;
import ly.img.android.pesdk.backend.model.state.manager.SettingsList;
import ly.img.android.pesdk.ui.R;
import ly.img.android.pesdk.ui.activity.PhotoEditorActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** An image exported with a radial focus runs the focus pass of the export chain, which pads the image into its pyramid. */
@RunWith(RobolectricTestRunner.class)
public class RoxFocusOperationTest {
    @Test
    public void aRadialFocusRunsInTheExport() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppContext.init(app);
        File image = new File(app.getCacheDir(), "focus.jpg");
        try (FileOutputStream out = new FileOutputStream(image)) {
            Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        SettingsList settings = new SettingsList(SettingsMode.PESDK);
        settings.getModel(LoadSettings.class).setSource(Uri.fromFile(image));
        settings.getModel(PhotoEditorSaveSettings.class).setOutputFolder(app.getFilesDir().getPath());
        settings.getModel(FocusSettings.class).setFocusMode(FocusType.RADIAL);
        Bundle bundle = new Bundle();
        bundle.putParcelable("BUNDLE", settings);
        Intent intent = new Intent(app, PhotoEditorActivity.class).putExtra("SETTINGS_LIST", bundle);
        assertTrue(Arrays.asList(ClassArrays.recursiveClassArrayLoad(RoxOperation.class, R.array.imgly_export_operations))
                .contains(RoxFocusOperation.class));
        // Steps that other passes gave back are taken out, so the next pooled step is the focus pass'.
        while (StepInfo.pool.obtain().xRes != 0) {
        }
        // Robolectric's GL answers no texture size limit: the pass is given a device's.
        GlTexture2.maxTextureSize = 4096;
        try {
            export(intent);
        } finally {
            GlTexture2.maxTextureSize = 0;
            GlTexture2.maxUsableTextureSize = 0;
        }
        // The pyramid's full-size layer is the image with a 5 pixel border on each side.
        StepInfo step = StepInfo.pool.obtain();
        assertEquals(64 + 10, step.xRes);
        assertEquals(48 + 10, step.yRes);
        step.recycle();
    }

    private static void export(Intent intent) throws Exception {
        PhotoEditorActivity activity = Robolectric.buildActivity(PhotoEditorActivity.class, intent).setup().get();

        EditorSaveState saveState = activity.getStateHandler().getStateModel(EditorSaveState.class);
        Ref.BooleanRef export = new Ref.BooleanRef();
        export.element = true;
        new EditorSaveCallback(activity, saveState, export).onStart();
        for (int i = 0; i < 50 && !activity.isFinishing(); i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
        }

        assertTrue(new File(saveState.getOutputUri().getPath()).length() > 0);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }
}
