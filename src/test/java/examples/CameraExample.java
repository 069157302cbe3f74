package examples;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.util.SizeF;

import app.camera.CameraScreenReader;

import capture.CameraPreviewSize;
import capture.CameraSettings;
import capture.CameraSnapshot;

import java.util.concurrent.TimeUnit;

import ly.img.camera.CameraActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

/**
 * The start of the camera screen: plays an app under Robolectric. It grants the camera and
 * microphone, starts CameraActivity with its input under "imgly_camera_input" (the scene's size and
 * the camera's settings, 60 s at most), prints what the screen shows, records a 2 s clip on the
 * stand-in camera, stops, taps done and prints the result that the activity returns.
 */
@RunWith(RobolectricTestRunner.class)
public class CameraExample {

  @Test
  public void run() {
    Application app = RuntimeEnvironment.getApplication();
    shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
    SizeF size = new SizeF(1080f, 1920f);
    CameraSnapshot input =
        new CameraSnapshot(new CameraPreviewSize(size), new CameraSettings(size, 60_000_000_000L, false));
    Intent intent = new Intent(app, CameraActivity.class).putExtra("imgly_camera_input", input);
    CameraActivity activity = Robolectric.buildActivity(CameraActivity.class, intent).setup().get();
    idle(100);
    System.out.println("Screen: " + CameraScreenReader.texts(activity));
    tap(activity, "Record");
    idle(2000);
    System.out.println("Recording: " + CameraScreenReader.texts(activity));
    tap(activity, "Stop");
    System.out.println("Stopped: " + CameraScreenReader.texts(activity));
    tap(activity, "Done");
    ShadowActivity shadow = shadowOf(activity);
    System.out.println("Finishing: " + activity.isFinishing() + ", result code " + shadow.getResultCode());
    Ve.d_2 result = shadow.getResultIntent().getParcelableExtra("imgly_camera_result");
    System.out.println("imgly_camera_result: " + result.getClips());
  }

  private static void tap(CameraActivity activity, String label) {
    System.out.println("Tap " + label + ": " + CameraScreenReader.click(activity, label));
    idle(100);
  }

  private static void idle(long ms) {
    ShadowLooper.idleMainLooper(ms, TimeUnit.MILLISECONDS);
  }
}
