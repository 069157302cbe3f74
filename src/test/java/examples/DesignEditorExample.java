package examples;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;

import app.camera.CameraScreenReader;

import editor.EditorSession;
import editor.InputText;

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
 * "intent_extra_preset_cesdk" and metadata under "intent_extra_metadata_cesdk", lets it compose,
 * prints what the screen shows and the result that the activity hands back, then closes it with
 * the back button and prints the result again.
 */
@RunWith(RobolectricTestRunner.class)
public class DesignEditorExample {

  @Test
  public void run() {
    Application app = RuntimeEnvironment.getApplication();
    Bundle metadata = new Bundle();
    metadata.putString("origin", "example");
    Intent intent = new Intent(app, EditorActivity.class)
        .putExtra("intent_extra_config_cesdk", new EditorSession("", "example-user", null))
        .putExtra("intent_extra_preset_cesdk", (android.os.Parcelable) InputText.DESIGN)
        .putExtra("intent_extra_metadata_cesdk", metadata);
    EditorActivity activity = Robolectric.buildActivity(EditorActivity.class, intent).setup().get();
    idle();
    ViewGroup content = activity.findViewById(android.R.id.content);
    System.out.println("Content: " + content.getChildAt(0).getClass().getSimpleName());
    System.out.println("Screen: " + CameraScreenReader.texts(activity));
    print(activity);
    activity.getOnBackPressedDispatcher().onBackPressed();
    idle();
    System.out.println("Back pressed");
    print(activity);
  }

  private static void print(EditorActivity activity) {
    ShadowActivity shadow = shadowOf(activity);
    Intent result = shadow.getResultIntent();
    System.out.println("Finishing: " + activity.isFinishing() + ", result code " + shadow.getResultCode()
        + ", intent_extra_result_cesdk: " + (result == null ? null : result.getExtras().get("intent_extra_result_cesdk")));
  }

  private static void idle() {
    ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
  }
}
