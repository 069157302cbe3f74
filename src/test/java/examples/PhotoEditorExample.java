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
import ly.img.android.pesdk.backend.model.state.ColorAdjustmentSettings;
import ly.img.android.pesdk.backend.model.state.EditorSaveState;
import ly.img.android.pesdk.backend.model.state.LoadSettings;
import ly.img.android.pesdk.backend.model.state.PhotoEditorSaveSettings;
import ly.img.android.pesdk.backend.model.state.manager.SettingsList;
import ly.img.android.pesdk.ui.activity.PhotoEditorActivity;
import ly.img.android.pesdk.ui.model.state.UiConfigMainMenu;
import ly.img.android.pesdk.ui.model.state.UiStateMenu;
import ly.img.android.pesdk.ui.panels.AbstractToolPanel;
import ly.img.android.pesdk.ui.panels.MenuToolPanel;
import ly.img.android.pesdk.ui.panels.MenuToolPanelItemClickListener;
import ly.img.android.pesdk.ui.panels.item.AbstractItem;
import ly.img.android.pesdk.ui.panels.item.OptionItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

/**
 * The start of the photo editor: plays an app under Robolectric. It writes an image file, builds a
 * settings list with that source and a save folder, starts PhotoEditorActivity with the list under
 * SETTINGS_LIST/BUNDLE, prints what the editor read from the intent and the features that the
 * licence check grants (none: no licence is loaded), then creates the screen and prints its tool
 * menu, steps back and forth through the history with the menu's undo and redo, and taps the
 * screen's Save button (granting the permission that saving asks for): the JPEG written in the
 * save folder, and the result that the editor hands back to the app.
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
      AbstractToolPanel menuPanel = menu.getCurrentToolEntry().panel;
      System.out.println("Tool menu: " + menu.getCurrentTool().getId() + " (" + menuPanel.getClass().getSimpleName() + ")");
      // The menu's panel layout is inflated on AndroidX's inflater thread and shows in the root view.
      for (int i = 0; i < 250 && (menuPanel.toolView == null || ((android.view.ViewGroup) menuPanel.toolView).getChildCount() == 0); i++) {
        Thread.sleep(20);
        ShadowLooper.idleMainLooper();
      }
      System.out.println("  on screen: " + (menuPanel.toolView != null && menuPanel.toolView.getParent() == controller.get().findViewById(ly.img.android.pesdk.ui.R.id.imgly_view_editor_activity_root_view)));
      UiConfigMainMenu menuConfig = editor.getStateModel(UiConfigMainMenu.class);
      System.out.println("  tools: " + menuConfig.getToolList().size());
      for (Object item : menuConfig.getToolList()) {
        System.out.println("    " + ((AbstractItem) item).key);
      }
      System.out.println("  quick options: " + menuConfig.getQuickOptionsList().size());
      OptionItem undo = null;
      OptionItem redo = null;
      for (Object item : menuConfig.getQuickOptionsList()) {
        OptionItem option = (OptionItem) item;
        System.out.println("    option " + option.getOptionId() + " (" + item.getClass().getSimpleName() + ")");
        if (option.getOptionId() == 0) {
          undo = option;
        } else if (option.getOptionId() == 1) {
          redo = option;
        }
      }

      // Undo and redo, as the menu's quick options 0 and 1 do, over a change of the brightness.
      ColorAdjustmentSettings adjustments = editor.getStateModel(ColorAdjustmentSettings.class);
      menuPanel.saveLocalState();
      adjustments.setBrightness(0.5f);
      menuPanel.saveLocalState();
      MenuToolPanelItemClickListener quickOptions = new MenuToolPanelItemClickListener((MenuToolPanel) menuPanel);
      quickOptions.onItemClick(undo);
      System.out.println("Undo: brightness " + adjustments.getBrightness());
      quickOptions.onItemClick(redo);
      System.out.println("Redo: brightness " + adjustments.getBrightness());

      // Save: a tap at the centre of the screen's Save button; the system's question for the
      // permission that saving asks for (Android 13 and above) is answered with a grant.
      PhotoEditorActivity activity = controller.get();
      EditorSaveState saveState = editor.getStateModel(EditorSaveState.class);
      android.view.View save = activity.findViewById(ly.img.android.pesdk.ui.R.id.imgly_view_editor_activity_save_button);
      int[] at = new int[2];
      save.getLocationInWindow(at);
      System.out.println("Save button: \"" + ((android.widget.Button) save).getText() + "\" at " + at[0] + "," + at[1]);
      for (int action : new int[]{android.view.MotionEvent.ACTION_DOWN, android.view.MotionEvent.ACTION_UP}) {
        android.view.MotionEvent event = android.view.MotionEvent.obtain(0, 0, action, at[0] + save.getWidth() / 2f, at[1] + save.getHeight() / 2f, 0);
        activity.getWindow().getDecorView().dispatchTouchEvent(event);
        event.recycle();
      }
      ShadowLooper.idleMainLooper();
      org.robolectric.shadows.ShadowActivity.PermissionsRequest asked = org.robolectric.Shadows.shadowOf(activity).getLastRequestedPermission();
      if (asked != null) {
        System.out.println("Asked for: " + String.join(", ", asked.requestedPermissions) + " (granted)");
        org.robolectric.Shadows.shadowOf(app).grantPermissions(asked.requestedPermissions);
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[asked.requestedPermissions.length]);
      }
      File folder = app.getFilesDir();
      for (int i = 0; i < 50 && !controller.get().isFinishing(); i++) {
        Thread.sleep(100);
        ShadowLooper.idleMainLooper();
      }
      ShadowLooper.idleMainLooper();
      System.out.println("Export: " + (saveState.getSaving() ? "not finished" : "done") + ", output " + saveState.getOutputUri());
      for (File file : folder.listFiles()) {
        System.out.println("  " + file.getName() + " " + file.length() + " bytes");
      }
      Intent result = org.robolectric.Shadows.shadowOf(controller.get()).getResultIntent();
      System.out.println("Result: " + (org.robolectric.Shadows.shadowOf(controller.get()).getResultCode() == android.app.Activity.RESULT_OK ? "RESULT_OK" : "none")
          + ", RESULT_URI " + (result == null ? null : result.getParcelableExtra("RESULT_URI"))
          + ", editor finishing: " + controller.get().isFinishing());
    } catch (RuntimeException | LinkageError e) {
      System.out.println("Screen: " + e); e.printStackTrace(System.out);
    }
  }
}
