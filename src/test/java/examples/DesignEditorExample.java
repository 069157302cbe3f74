package examples;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;

import androidx.compose.ui.platform.ViewRootForTest;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;

import app.camera.CameraScreenReader;
import app.sdk.helpers.SdkUtils;

import editor.EditorSession;
import editor.InputText;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import ly.img.editor.flutter.plugin.activity.EditorActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

/**
 * The start of the design editor: plays an app under Robolectric. It starts EditorActivity with its
 * configuration under "intent_extra_config_cesdk" (no licence key: none ships), a preset under
 * "intent_extra_preset_cesdk" and metadata under "intent_extra_metadata_cesdk": the editor's canvas
 * starts the config's engine, whose licence check refuses the missing key, and the editor closes
 * with that error. It starts again behind the licence check (the config's engine standing as
 * started; the config's base URI is the asset sources' copy here), lets it compose (the canvas,
 * once ready, has the preset load its scene),
 * prints what the screen shows (the top bar's undo and redo), whether the licence's engine runs
 * and the result that the activity hands back, sends one edit from behind the licence check
 * (DesignEditorExport.edit: the stroke width of the scene's greeting text, selected through the
 * engine, through the screen's view model) and prints what the scene holds, then closes it with the back button and prints the
 * result again. A second start (the postcard preset) exports its loaded scene from behind the
 * licence check (DesignEditorExport) and prints the result: RESULT_OK with the exported PDF.
 */
@RunWith(RobolectricTestRunner.class)
public class DesignEditorExample {

  @Test
  public void run() {
    Application app = RuntimeEnvironment.getApplication();
    Bundle metadata = new Bundle();
    metadata.putString("origin", "example");
    Intent intent = new Intent(app, EditorActivity.class)
        .putExtra("intent_extra_config_cesdk", new EditorSession("", "example-user", DesignEditorExport.assetsBaseUri()))
        .putExtra("intent_extra_preset_cesdk", (android.os.Parcelable) InputText.DESIGN)
        .putExtra("intent_extra_metadata_cesdk", metadata);
    EditorActivity refused = Robolectric.buildActivity(EditorActivity.class, intent).setup().get();
    idle();
    System.out.println("Without a key (the canvas's engine start is refused by its licence check):");
    print(refused);
    DesignEditorExport.behindTheLicenceCheck(app);
    EditorActivity activity = Robolectric.buildActivity(EditorActivity.class, intent).setup().get();
    idle();
    ViewGroup content = activity.findViewById(android.R.id.content);
    System.out.println("Content: " + content.getChildAt(0).getClass().getSimpleName());
    SemanticsNode root = CameraScreenReader.find(content, ViewRootForTest.class).getSemanticsOwner().getUnmergedRootSemanticsNode();
    System.out.println("Screen: texts " + CameraScreenReader.texts(activity) + ", top bar buttons (enabled) " + buttons(root));
    System.out.println("Engine for the config's licence running: " + SdkUtils.getOrCreateEngine("").isAlive());
    print(activity);
    System.out.println("Edit (stroke width 4 on the greeting text, selected through the engine): " + DesignEditorExport.edit(activity));
    idle();
    activity.getOnBackPressedDispatcher().onBackPressed();
    idle();
    System.out.println("Back pressed");
    print(activity);

    intent.putExtra("intent_extra_preset_cesdk", (android.os.Parcelable) InputText.POSTCARD);
    DesignEditorExport.stopTheConfigsEngine();
    DesignEditorExport.behindTheLicenceCheck(app);
    EditorActivity postcard = Robolectric.buildActivity(EditorActivity.class, intent).setup().get();
    idle();
    DesignEditorExport.export(postcard);
    System.out.println("Exported (postcard)");
    print(postcard);
  }

  private static void print(EditorActivity activity) {
    ShadowActivity shadow = shadowOf(activity);
    Intent result = shadow.getResultIntent();
    System.out.println("Finishing: " + activity.isFinishing() + ", result code " + shadow.getResultCode()
        + ", intent_extra_result_cesdk: " + (result == null ? null : result.getExtras().get("intent_extra_result_cesdk")));
  }

  private static List<Boolean> buttons(SemanticsNode node) {
    List<Boolean> found = new ArrayList<>();
    if (node.getConfig().contains(SemanticsActions.INSTANCE.getOnClick())) {
      found.add(!node.getConfig().contains(SemanticsProperties.INSTANCE.getDisabled()));
    }
    for (SemanticsNode child : node.getChildren()) {
      found.addAll(buttons(child));
    }
    return found;
  }

  private static void idle() {
    ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
  }
}
