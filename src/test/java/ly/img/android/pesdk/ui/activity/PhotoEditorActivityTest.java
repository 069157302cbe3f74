/*
 * Tests the photo editor under Robolectric: how it opens, undo and redo through the main menu's
 * quick options, and its export. startActivity writes a 64x48 JPEG to the cache and points
 * LoadSettings at it. It also points PhotoEditorSaveSettings at the files directory with the
 * requested export format, then builds the activity. startEditor returns the state handler of an
 * activity started the same way. exportedBytes starts the save through EditorSaveCallback directly
 * rather than through the button, then waits for the activity to finish. It checks the output's
 * folder, extension and result intent, and returns the file's bytes so the tests can check the
 * format's leading signature bytes.
 */
package ly.img.android.pesdk.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;

import java.io.File;
import java.io.FileOutputStream;

import app.settings.StateHandler;
import license.AppContext;
import license.SettingsMode;
import output.AutoExportType;
import ly.img.android.pesdk.backend.model.state.ColorAdjustmentSettings;
import ly.img.android.pesdk.backend.model.state.LoadSettings;
import ly.img.android.pesdk.backend.model.state.PhotoEditorSaveSettings;
import ly.img.android.pesdk.backend.model.state.manager.SettingsList;
import ly.img.android.pesdk.ui.model.state.UiConfigMainMenu;
import ly.img.android.pesdk.ui.model.state.UiStateMenu;
import ly.img.android.pesdk.ui.panels.MenuToolPanel;
import ly.img.android.pesdk.ui.panels.MenuToolPanelItemClickListener;
import ly.img.android.pesdk.ui.panels.item.OptionItem;

import android.app.Activity;

import app.editor.actions.EditorSaveCallback;
import kotlin.jvm.internal.Ref;
import ly.img.android.pesdk.backend.model.state.EditorSaveState;
import video.export.RenderThreads;
import org.robolectric.shadows.ShadowLooper;

import static org.robolectric.Shadows.shadowOf;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PhotoEditorActivityTest {

    /** Starts the editor as an app does: an image file, and the settings list under SETTINGS_LIST/BUNDLE. */
    private static StateHandler startEditor() throws Exception {
        return startActivity().getStateHandler();
    }

    private static PhotoEditorActivity startActivity() throws Exception {
        // AUTO is the default here; with this JPEG source, the export test expects a .jpg.
        return startActivity(AutoExportType.AUTO);
    }

    private static PhotoEditorActivity startActivity(AutoExportType exportFormat) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppContext.init(app);
        File image = new File(app.getCacheDir(), "input.jpg");
        Bitmap bitmap = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        try (FileOutputStream out = new FileOutputStream(image)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        SettingsList settings = new SettingsList(SettingsMode.PESDK);
        settings.getModel(LoadSettings.class).setSource(Uri.fromFile(image));
        // The output folder is the files directory, so exportedBytes can compare the output file's
        // parent with it.
        settings.getModel(PhotoEditorSaveSettings.class).setOutputFolder(app.getFilesDir().getPath());
        settings.getModel(PhotoEditorSaveSettings.class).setExportFormat(exportFormat);
        Bundle bundle = new Bundle();
        bundle.putParcelable("BUNDLE", settings);
        Intent intent = new Intent(app, PhotoEditorActivity.class).putExtra("SETTINGS_LIST", bundle);
        return Robolectric.buildActivity(PhotoEditorActivity.class, intent).setup().get();
    }

    /** Render threads that earlier tests left are woken first (see RenderThreads). */
    @Before
    public void wakeLeftoverRenderThreads() {
        RenderThreads.wakeLeftovers();
    }

    @Test
    public void opensOnItsToolMenu() throws Exception {
        StateHandler editor = startEditor();

        UiStateMenu menu = editor.getStateModel(UiStateMenu.class);
        // A fresh editor's current tool is the main menu, and its panel is a MenuToolPanel.
        assertEquals("imgly_tool_mainmenu", menu.getCurrentTool().getId());
        assertTrue(menu.getCurrentToolEntry().panel instanceof MenuToolPanel);
        // No licence is loaded, so the menu offers no tools; its quick options stay.
        UiConfigMainMenu menuConfig = editor.getStateModel(UiConfigMainMenu.class);
        assertEquals(0, menuConfig.getToolList().size());
        assertEquals(7, menuConfig.getQuickOptionsList().size());
    }

    @Test
    public void theMenusUndoAndRedoStepThroughTheHistory() throws Exception {
        StateHandler editor = startEditor();
        MenuToolPanel menuPanel = (MenuToolPanel) editor.getStateModel(UiStateMenu.class).getCurrentToolEntry().panel;
        ColorAdjustmentSettings adjustments = editor.getStateModel(ColorAdjustmentSettings.class);
        // Saving the local state before and after the change records two history points:
        // brightness 0 and brightness 0.5. Undo steps back to the first, and redo steps forward to
        // the second.
        menuPanel.saveLocalState();
        adjustments.setBrightness(0.5f);
        menuPanel.saveLocalState();

        OptionItem undo = null;
        OptionItem redo = null;
        // Quick options are matched by option id: 0 is taken as undo and 1 as redo, as the
        // variables name them.
        for (Object item : editor.getStateModel(UiConfigMainMenu.class).getQuickOptionsList()) {
            int id = ((OptionItem) item).getOptionId();
            if (id == 0) {
                undo = (OptionItem) item;
            } else if (id == 1) {
                redo = (OptionItem) item;
            }
        }
        // A listener built on the menu panel handles the clicks as the menu's quick-option list
        // would.
        MenuToolPanelItemClickListener quickOptions = new MenuToolPanelItemClickListener(menuPanel);
        quickOptions.onItemClick(undo);
        // A delta of 0 demands the exact value: undo restores 0 and redo restores 0.5.
        assertEquals(0f, adjustments.getBrightness(), 0f);
        quickOptions.onItemClick(redo);
        assertEquals(0.5f, adjustments.getBrightness(), 0f);
    }

    @Test
    public void theExportSavesAJpegInTheSaveFolderAndReturnsItToTheApp() throws Exception {
        byte[] bytes = exportedBytes(startActivity(), ".jpg");
        // A JPEG starts with its SOI marker.
        assertTrue(bytes.length > 2 && (bytes[0] & 0xff) == 0xff && (bytes[1] & 0xff) == 0xd8);
    }

    @Test
    public void theExportSavesAPngWhenTheSaveSettingsAskForIt() throws Exception {
        // IMAGE_PNG overrides the JPEG source's format, so the export must be a .png even though
        // the input was a .jpg.
        byte[] bytes = exportedBytes(startActivity(AutoExportType.IMAGE_PNG), ".png");
        // A PNG starts with its signature: 0x89 'P' 'N' 'G'.
        assertTrue(bytes.length > 4 && (bytes[0] & 0xff) == 0x89 && bytes[1] == 'P' && bytes[2] == 'N' && bytes[3] == 'G');
    }

    /** Runs the save button's export and checks the file is in the save folder and returned under RESULT_URI. */
    private static byte[] exportedBytes(PhotoEditorActivity activity, String extension) throws Exception {
        EditorSaveState saveState = activity.getStateHandler().getStateModel(EditorSaveState.class);
        // EditorSaveCallback takes the flag as a Kotlin Ref.BooleanRef, the box Kotlin uses for a
        // captured mutable Boolean. It is set to true before onStart runs.
        Ref.BooleanRef export = new Ref.BooleanRef();
        export.element = true;
        new EditorSaveCallback(activity, saveState, export).onStart();
        // The same wait as the button-driven save: up to 300 rounds of 100 ms, idling the main
        // looper each time.
        for (int i = 0; i < 300 && !activity.isFinishing(); i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
        }
        if (!activity.isFinishing()) {
            fail(RenderThreads.describe());
        }

        // The output location is read from EditorSaveState. Below, it is checked against both the
        // save folder and the URI in the result intent.
        File output = new File(saveState.getOutputUri().getPath());
        assertEquals(activity.getFilesDir(), output.getParentFile());
        assertTrue(output.getName().endsWith(extension));
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // Equality with Uri.fromFile means RESULT_URI is the file URI of that same output, not
        // another kind of URI.
        assertEquals(Uri.fromFile(output), shadowOf(activity).getResultIntent().getParcelableExtra("RESULT_URI"));
        return java.nio.file.Files.readAllBytes(output.toPath());
    }
}
