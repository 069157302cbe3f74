/*
 * Exports the same 32x24 JPEG twice, each time through a newly built photo editor, and inspects
 * the frame buffer pool kept for the EGL surface of the GL render thread. After the first export,
 * the pool for that surface has handed out textures. After the second, the same pool object is
 * still registered for that surface and has handed out more. The pool is read only after export
 * returns, because the lookup is keyed by the render thread's surface.
 */
package ly.img.android.pesdk.backend.operator.rox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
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

import javax.microedition.khronos.egl.EGLSurface;

import app.editor.actions.EditorSaveCallback;
import app.video.texture.FrameBufferStub;
import app.video.texture.GlFrameBufferTexture;
import kotlin.jvm.internal.Ref;
import license.AppContext;
import license.SettingsMode;
import ly.img.android.pesdk.backend.model.state.EditorSaveState;
import ly.img.android.pesdk.backend.model.state.LoadSettings;
import ly.img.android.pesdk.backend.model.state.PhotoEditorSaveSettings;
import ly.img.android.pesdk.backend.model.state.manager.SettingsList;
import ly.img.android.pesdk.ui.activity.PhotoEditorActivity;
import ly.img.android.pesdk.utils.ThreadUtils;
import video.export.RenderThreads;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** Exports run on the editor's render thread, and the load pass draws the image into frame buffers of its surface's pool. */
@RunWith(RobolectricTestRunner.class)
public class RoxLoadOperationTest {
    /** Render threads that earlier tests left are woken first (see RenderThreads). */
    @Before
    public void wakeLeftoverRenderThreads() {
        RenderThreads.wakeLeftovers();
    }

    @Test
    public void exportsDrawTheImageIntoTheFrameBufferPoolOfTheRenderThreadsSurface() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppContext.init(app);
        File image = new File(app.getCacheDir(), "load.jpg");
        try (FileOutputStream out = new FileOutputStream(image)) {
            Bitmap.createBitmap(32, 24, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        export(app, image);
        // The render thread's EGL surface is the key under which pool instances are stored, so the
        // pool is looked up for that exact surface.
        EGLSurface surface = ThreadUtils.getGlRender().eglHelper.eglSurface;
        FrameBufferStub pool = (FrameBufferStub) GlFrameBufferTexture.poolInstance.getInstances().get(surface);
        // The count after one export is kept so that the second export can be compared with it; a
        // count above zero shows the load pass drew into pooled buffers.
        int used = pool.getUsedTextures().size();
        assertTrue(used > 0);

        export(app, image);
        // assertSame rather than assertEquals: the second export must reuse the very same pool
        // instance, which holds only while both exports render on the same surface.
        assertSame(pool, GlFrameBufferTexture.poolInstance.getInstances().get(surface));
        // The used count grows across exports instead of starting over from the count that the
        // first export left.
        assertTrue(pool.getUsedTextures().size() > used);
    }

    /**
     * Builds an editor for the image and runs one export to its end, failing on a timeout or a
     * result other than OK; unlike the other export tests it does not check the output file.
     */
    private static void export(Application app, File image) throws Exception {
        SettingsList settings = new SettingsList(SettingsMode.PESDK);
        settings.getModel(LoadSettings.class).setSource(Uri.fromFile(image));
        settings.getModel(PhotoEditorSaveSettings.class).setOutputFolder(app.getFilesDir().getPath());
        Bundle bundle = new Bundle();
        bundle.putParcelable("BUNDLE", settings);
        Intent intent = new Intent(app, PhotoEditorActivity.class).putExtra("SETTINGS_LIST", bundle);
        PhotoEditorActivity activity = Robolectric.buildActivity(PhotoEditorActivity.class, intent).setup().get();
        EditorSaveState saveState = activity.getStateHandler().getStateModel(EditorSaveState.class);
        Ref.BooleanRef export = new Ref.BooleanRef();
        export.element = true;
        new EditorSaveCallback(activity, saveState, export).onStart();
        // This polls for up to about 30 seconds, 300 rounds of 100 ms, running the main looper's
        // tasks each round.
        for (int i = 0; i < 300 && !activity.isFinishing(); i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
        }
        if (!activity.isFinishing()) {
            fail(RenderThreads.describe());
        }
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }
}
