package ly.img.android.pesdk.backend.operator.rox;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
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
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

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

/**
 * An image exported with a focus runs the focus pass of the export chain: it pads the image into its
 * pyramid and blurs it in two passes with the mode's program and shape.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = GlDrawRecorder.class)
public class RoxFocusOperationTest {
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
    public void aRadialFocusRunsInTheExport() throws Exception {
        Intent intent = intent(FocusType.RADIAL);
        assertTrue(Arrays.asList(ClassArrays.recursiveClassArrayLoad(RoxOperation.class, R.array.imgly_export_operations))
                .contains(RoxFocusOperation.class));
        // Steps that other passes gave back are taken out, so the next pooled step is the focus pass'.
        while (StepInfo.pool.obtain().xRes != 0) {
        }
        export(intent);
        // The pyramid's full-size layer is the image with a 5 pixel border on each side.
        StepInfo step = StepInfo.pool.obtain();
        assertEquals(64 + 10, step.xRes);
        assertEquals(48 + 10, step.yRes);
        step.recycle();
    }

    /**
     * The focus turned by 90 degrees on the 64x48 image, around its centre (32, 24), with the default
     * inner and outer radius (12 and 24 pixels) and intensity (a blur radius of 2.2 pixels).
     */
    @Test
    public void theLinearMirroredAndGaussianFocusBlurByTheirShapes() throws Exception {
        // Linear: sharp at the centre, fully blurred 12 pixels on (the line turned to point right).
        Map<String, float[]> linear = blurPasses(FocusType.LINEAR, "dot(p - u_startPosition, axis)");
        assertArrayEquals(new float[]{32, 24}, linear.get("u_startPosition"), 0.01f);
        assertArrayEquals(new float[]{44, 24}, linear.get("u_endPosition"), 0.01f);
        // Mirrored: a sharp band 12 pixels either side of the vertical axis through the centre, blurred 12 pixels further out.
        Map<String, float[]> mirrored = blurPasses(FocusType.MIRRORED, "fromAxis");
        assertEquals(32, mirrored.get("u_startPosition")[0], 0.01f);
        assertEquals(32, mirrored.get("u_endPosition")[0], 0.01f);
        assertEquals(24, (mirrored.get("u_startPosition")[1] + mirrored.get("u_endPosition")[1]) / 2, 0.01f);
        assertEquals(12, mirrored.get("u_size")[0], 0.01f);
        assertEquals(12, mirrored.get("u_gradientSize")[0], 0.01f);
        // Gaussian: everything blurred, no shape.
        assertFalse(blurPasses(FocusType.GAUSS, "return 1.0;").containsKey("u_startPosition"));
    }

    /** Exports with the mode and gives the uniforms of its blur: two passes of the mode's program, across and then down. */
    private static Map<String, float[]> blurPasses(FocusType mode, String strength) throws Exception {
        GlDrawRecorder.reset();
        export(intent(mode));
        List<GlDrawRecorder.Draw> passes = new ArrayList<>();
        for (GlDrawRecorder.Draw draw : GlDrawRecorder.draws) {
            if (draw.shaders != null && draw.shaders.contains("blurStrength")) passes.add(draw);
        }
        assertEquals(2, passes.size());
        assertTrue(passes.get(0).shaders.contains(strength));
        assertArrayEquals(new float[]{0.5f, 0.5f}, passes.get(0).uniforms.get("u_delta"), 0f);
        assertArrayEquals(new float[]{-0.5f, 0.5f}, passes.get(1).uniforms.get("u_delta"), 0f);
        assertEquals(2.2f, passes.get(1).uniforms.get("u_blurRadius")[0], 0.01f);
        return passes.get(1).uniforms;
    }

    private static Intent intent(FocusType mode) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppContext.init(app);
        File image = new File(app.getCacheDir(), "focus.jpg");
        try (FileOutputStream out = new FileOutputStream(image)) {
            Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        SettingsList settings = new SettingsList(SettingsMode.PESDK);
        settings.getModel(LoadSettings.class).setSource(Uri.fromFile(image));
        settings.getModel(PhotoEditorSaveSettings.class).setOutputFolder(app.getFilesDir().getPath());
        settings.getModel(FocusSettings.class).setFocusMode(mode);
        settings.getModel(FocusSettings.class).setFocusAngle(90f);
        Bundle bundle = new Bundle();
        bundle.putParcelable("BUNDLE", settings);
        return new Intent(app, PhotoEditorActivity.class).putExtra("SETTINGS_LIST", bundle);
    }

    private static void export(Intent intent) throws Exception {
        // Robolectric's GL answers no texture size limit: the pass is given a device's.
        GlTexture2.maxTextureSize = 4096;
        try {
            PhotoEditorActivity activity = Robolectric.buildActivity(PhotoEditorActivity.class, intent).setup().get();
            EditorSaveState saveState = activity.getStateHandler().getStateModel(EditorSaveState.class);
            Ref.BooleanRef export = new Ref.BooleanRef();
            export.element = true;
            new EditorSaveCallback(activity, saveState, export).onStart();
            for (int i = 0; i < 300 && !activity.isFinishing(); i++) {
                Thread.sleep(100);
                ShadowLooper.idleMainLooper();
            }
            if (!activity.isFinishing()) {
                fail(RenderThreads.describe());
            }
            assertTrue(new File(saveState.getOutputUri().getPath()).length() > 0);
            assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        } finally {
            GlTexture2.maxTextureSize = 0;
            GlTexture2.maxUsableTextureSize = 0;
        }
    }
}
