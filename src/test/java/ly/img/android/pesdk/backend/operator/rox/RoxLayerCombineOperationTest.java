/*
 * Writes a 64x48 JPEG and a 16x16 solid red PNG to the app's cache, builds a photo editor whose
 * settings name the JPEG as source, adds an image sticker layer for the PNG to the running
 * editor's layer list, and then starts an export. The test polls the main looper until the
 * activity finishes, checks the saved file and the OK result, and then asks the sticker's layer
 * renderer whether its setup ran and its first texture was drawn. The order matters: the layer
 * goes in after the activity is built and before the save callback starts, so the export has it in
 * its layer list.
 */
package ly.img.android.pesdk.backend.operator.rox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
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
import ly.img.android.pesdk.backend.decoder.ImageSource;
import ly.img.android.pesdk.backend.layer.ImageStickerRenderer;
import ly.img.android.pesdk.backend.model.config.ImageStickerAsset;
import ly.img.android.pesdk.backend.model.state.EditorSaveState;
import ly.img.android.pesdk.backend.model.state.LayerListSettings;
import ly.img.android.pesdk.backend.model.state.LoadSettings;
import ly.img.android.pesdk.backend.model.state.PhotoEditorSaveSettings;
import ly.img.android.pesdk.backend.model.state.layer.ImageStickerLayerSettings;
import ly.img.android.pesdk.backend.model.state.manager.SettingsList;
import ly.img.android.pesdk.ui.R;
import ly.img.android.pesdk.ui.activity.PhotoEditorActivity;
import video.export.RenderThreads;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** An image exported with a sticker in its layer list: the export's layer combine sets the sticker layer up and draws it over the image. */
@RunWith(RobolectricTestRunner.class)
public class RoxLayerCombineOperationTest {
    /** Render threads that earlier tests left are woken first (see RenderThreads). */
    @Before
    public void wakeLeftoverRenderThreads() {
        RenderThreads.wakeLeftovers();
    }

    @Test
    public void aStickerLayerIsCombinedOverTheExportedImage() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppContext.init(app);
        File image = new File(app.getCacheDir(), "combine.jpg");
        try (FileOutputStream out = new FileOutputStream(image)) {
            Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        File stickerFile = new File(app.getCacheDir(), "sticker.png");
        Bitmap stickerBitmap = Bitmap.createBitmap(16, 16, Bitmap.Config.ARGB_8888);
        // eraseColor fills every pixel, so the sticker is a solid opaque square; PNG ignores the
        // quality argument and is lossless anyway.
        stickerBitmap.eraseColor(Color.RED);
        try (FileOutputStream out = new FileOutputStream(stickerFile)) {
            stickerBitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        SettingsList settings = new SettingsList(SettingsMode.PESDK);
        settings.getModel(LoadSettings.class).setSource(Uri.fromFile(image));
        // The output folder is where the export writes the file whose length is checked after the
        // export.
        settings.getModel(PhotoEditorSaveSettings.class).setOutputFolder(app.getFilesDir().getPath());
        Bundle bundle = new Bundle();
        // The settings list is parcelled into a bundle under "BUNDLE", and that bundle becomes the
        // intent's "SETTINGS_LIST" extra; every export test here builds the editor's intent this
        // way.
        bundle.putParcelable("BUNDLE", settings);
        Intent intent = new Intent(app, PhotoEditorActivity.class).putExtra("SETTINGS_LIST", bundle);
        // This checks the test's premise: the export operation classes loaded recursively from the
        // resource array must include the layer combine pass, otherwise the sticker checks at the
        // end would not exercise it.
        assertTrue(Arrays.asList(ClassArrays.recursiveClassArrayLoad(RoxOperation.class, R.array.imgly_export_operations))
                .contains(RoxLayerCombineOperation.class));

        // setup() takes the activity through create, start and resume, so its state handler exists
        // before the layer is added to it.
        PhotoEditorActivity activity = Robolectric.buildActivity(PhotoEditorActivity.class, intent).setup().get();
        // The sticker is added as the sticker tool adds one, to the editor's layer list, and is not selected.
        ImageStickerLayerSettings stickerSettings =
                new ImageStickerLayerSettings(new ImageStickerAsset("red", ImageSource.create(Uri.fromFile(stickerFile)), 1));
        activity.getStateHandler().getStateModel(LayerListSettings.class).addLayer(stickerSettings);
        EditorSaveState saveState = activity.getStateHandler().getStateModel(EditorSaveState.class);
        // The flag is set to true before the callback is built and passed to it; onStart then
        // begins the save.
        Ref.BooleanRef export = new Ref.BooleanRef();
        export.element = true;
        new EditorSaveCallback(activity, saveState, export).onStart();
        // This polls up to 300 times with 100 ms between rounds, about 30 seconds in all, and each
        // round runs the main looper's pending tasks so work posted back to the main thread can
        // run.
        for (int i = 0; i < 300 && !activity.isFinishing(); i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
        }
        if (!activity.isFinishing()) {
            // On a timeout, the failure message is the render threads' description, which shows
            // where the export stopped.
            fail(RenderThreads.describe());
        }
        // A non-empty output file and RESULT_OK together show that the export ran to its end.
        assertTrue(new File(saveState.getOutputUri().getPath()).length() > 0);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());

        // The renderer is read from the layer settings after the export; the cast expects image
        // sticker settings to hold an ImageStickerRenderer.
        ImageStickerRenderer sticker = (ImageStickerRenderer) stickerSettings.getLayer();
        // Both flags must be set: the combine pass ran the layer's setup and also drew its first
        // texture, rather than passing the layer over.
        assertTrue(sticker.isSetupDone());
        assertTrue(sticker.isInitialTextureRendered());
    }
}
