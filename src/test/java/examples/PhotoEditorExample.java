package examples;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;

import app.settings.StateHandler;

import java.io.File;
import java.io.FileOutputStream;

import license.AppContext;
import license.SettingsMode;
import ly.img.android.pesdk.backend.model.state.LoadSettings;
import ly.img.android.pesdk.backend.model.state.PhotoEditorSaveSettings;
import ly.img.android.pesdk.backend.model.state.manager.SettingsList;
import ly.img.android.pesdk.ui.activity.PhotoEditorActivity;
import ly.img.android.pesdk.ui.model.state.UiConfigMainMenu;
import ly.img.android.pesdk.ui.model.state.UiStateMenu;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * The start of the photo editor: plays an app under Robolectric. It writes an image file, builds a
 * settings list with that source and a save folder, starts PhotoEditorActivity with the list under
 * SETTINGS_LIST/BUNDLE, prints what the editor read from the intent and the features that the
 * licence check grants (none: no licence is loaded), then creates the screen.
 */
@RunWith(RobolectricTestRunner.class)
public class PhotoEditorExample {

  @Test
  public void run() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    AppContext.init(app);
    File image = new File(app.getCacheDir(), "input.jpg");
    Bitmap bitmap = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
    bitmap.eraseColor(0xFF3366CC);
    try (FileOutputStream out = new FileOutputStream(image)) {
      bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
    }
    SettingsList settings = new SettingsList(SettingsMode.PESDK);
    settings.getModel(LoadSettings.class).setSource(Uri.fromFile(image));
    settings.getModel(PhotoEditorSaveSettings.class).setOutputFolder(app.getFilesDir().getPath());
    Bundle bundle = new Bundle();
    bundle.putParcelable("BUNDLE", settings);
    Intent intent = new Intent(app, PhotoEditorActivity.class).putExtra("SETTINGS_LIST", bundle);

    ActivityController<PhotoEditorActivity> controller = Robolectric.buildActivity(PhotoEditorActivity.class, intent);
    StateHandler editor = controller.get().getStateHandler();
    System.out.println("Editor mode: " + editor.getSettingsList().getMode());
    System.out.println("Source: " + editor.getSettingsList().getModel(LoadSettings.class).getSource());
    System.out.println("Save folder: " + editor.getSettingsList().getModel(PhotoEditorSaveSettings.class).getOutputFolder());
    System.out.println("Licensed features: " + SettingsMode.PESDK.licensedFeatures.length);
    try {
      controller.setup();
      System.out.println("Screen: created");
      UiStateMenu menu = editor.getStateModel(UiStateMenu.class);
      System.out.println("Tool: " + menu.getCurrentTool().getId() + " (" + menu.getCurrentToolEntry().panel.getClass().getSimpleName() + ")");
      UiConfigMainMenu menuConfig = editor.getStateModel(UiConfigMainMenu.class);
      System.out.println("Tools: " + menuConfig.getToolList().size() + ", quick options: " + menuConfig.getQuickOptionsList().size());
    } catch (RuntimeException | LinkageError e) {
      System.out.println("Screen: " + e); e.printStackTrace(System.out);
    }
  }
}
