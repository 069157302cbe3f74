/*
 * Drives MediaPermission through an ItemList request on a Robolectric activity and records each
 * callback answer as a string in answers, so both the order and the content of grants and denials
 * can be compared. The first test checks the status before any grant, the permissions and the
 * request code 3001 asked for a combined mask, a partly denied answer, and a request whose
 * permissions are already held. The second feeds back a result with no permissions and expects it
 * to be reported as a denial.
 */
package permission.storage;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import permissionmodel.PermissionStatus;
import permissions.ItemList;
import permissions.PermissionCallback;

@RunWith(RobolectricTestRunner.class)
public class MediaPermissionTest {
    /**
     * Filled by both callbacks in call order; JUnit creates a new test object for each test
     * method, so every test starts with an empty list.
     */
    private final List<String> answers = new ArrayList<>();

    private final PermissionCallback callback = new PermissionCallback() {
        @Override
        public void onGranted(List<String> granted) {
            answers.add("granted " + granted);
        }

        @Override
        public void onDenied(List<String> denied, List<String> granted) {
            // Only the denied list is recorded, so a partial grant shows up as just its missing
            // permissions.
            answers.add("denied " + denied);
        }
    };

    @Test
    public void mediaPermissionsAreAskedAndTheAnswerReadBack() {
        Application app = RuntimeEnvironment.getApplication();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ItemList request = new ItemList(activity, callback);
        MediaPermission media = new MediaPermission();
        // Nothing has been granted to the Robolectric application yet, so mask 1 reads as Denied.
        assertEquals(PermissionStatus.Denied, media.getStatus(app, 1));

        // Images (1) and audio (4): both visual permissions and the audio one are asked.
        media.requestPermissions(request, activity, 5, false);
        // Robolectric's activity shadow keeps the last permission request the activity made,
        // giving the request code and the names a real system dialog would receive.
        ShadowActivity.PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
        assertEquals(3001, asked.requestCode);
        assertEquals(Arrays.asList("android.permission.READ_MEDIA_IMAGES", "android.permission.READ_MEDIA_VIDEO",
                "android.permission.READ_MEDIA_AUDIO"), Arrays.asList(asked.requestedPermissions));
        // Results follow the requested order: 0 (granted) for both visual permissions and -1
        // (denied) for audio, so only the audio permission is reported as denied.
        request.onRequestPermissionsResult(3001, asked.requestedPermissions, new int[]{0, 0, -1});
        assertEquals("denied [android.permission.READ_MEDIA_AUDIO]", answers.get(0));

        // Granting through the application shadow makes later checks see images and video as held
        // without any dialog.
        shadowOf(app).grantPermissions("android.permission.READ_MEDIA_IMAGES", "android.permission.READ_MEDIA_VIDEO");
        // Mask 3 combines bits 1 and 2; with both visual permissions held it reads Authorized.
        assertEquals(PermissionStatus.Authorized, media.getStatus(app, 3));
        // All permissions this mask needs are already held, so onGranted fires with no result
        // round trip and becomes the second recorded answer.
        media.requestPermissions(request, activity, 2, false);
        assertEquals("granted [android.permission.READ_MEDIA_IMAGES, android.permission.READ_MEDIA_VIDEO]", answers.get(1));
    }

    @Test
    public void anInterruptedRequestIsNotTakenAsGranted() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ItemList request = new ItemList(activity, callback);
        new MediaPermission().requestPermissions(request, activity, 1, false);

        // The system cancels the request: its answer holds no permissions and no results.
        request.onRequestPermissionsResult(3001, new String[0], new int[0]);
        // The list holds exactly one entry: the empty answer produces a single denial that names
        // nothing and no grant callback.
        assertEquals(Arrays.asList("denied []"), answers);
    }
}
