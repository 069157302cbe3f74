/*
 * Tests how PermissionRequestAction responds to each permission status under Robolectric. With the
 * camera permission granted (kind 0) it requests nothing, and with the permission denied it
 * launches the system request. For the microphone (kind 1) it launches the system request while a
 * rationale is due, and otherwise it starts the app-details settings screen for this package. The
 * request helper runs each action on a fresh SupervisorJob with the main dispatcher. It then pumps
 * the main looper until that job has no children, so each assertion sees the finished action.
 */
package app.permission

import android.Manifest
import android.content.Intent
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The camera and microphone request: nothing when held, the system's request, or the app's settings. */
@RunWith(RobolectricTestRunner::class)
class PermissionRequestActionTest {
    /** Clicks the request of [kind] on the main thread's scope and waits until it has acted. */
    private fun ComponentActivity.request(kind: Int, launcher: ActivityResultLauncher<String>) {
        // A job of its own lets the loop below tell, through its children, when every coroutine
        // the action launched in this scope has ended.
        val job = SupervisorJob()
        PermissionRequestAction(CoroutineScope(job + Dispatchers.Main), ContextHolder(this), launcher, kind).invoke()
        // Ten seconds bound the wait, so a coroutine that never ends fails the assertion below
        // instead of hanging the test.
        val until = System.currentTimeMillis() + 10_000
        while (job.children.any() && System.currentTimeMillis() < until) {
            // Work dispatched to Dispatchers.Main runs on the shadowed main looper, so it only
            // advances when that looper is idled here.
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
        assertFalse(job.children.any())
    }

    @Test
    fun theRequestActsOnThePermissionsStatus() {
        val controller = Robolectric.buildActivity(ComponentActivity::class.java).create()
        val activity = controller.get()
        // An activity-result launcher has to be registered before the activity reaches STARTED,
        // which is why start and resume come only after this line.
        val launcher = activity.registerForActivityResult(ActivityResultContracts.RequestPermission()) {}
        controller.start().resume()
        val shadow = shadowOf(activity)
        val packages = shadowOf(activity.packageManager)

        shadowOf(activity.application).grantPermissions(Manifest.permission.CAMERA)
        activity.request(0, launcher)
        assertNull(shadow.lastRequestedPermission)

        shadowOf(activity.application).denyPermissions(Manifest.permission.CAMERA)
        activity.request(0, launcher)
        assertArrayEquals(arrayOf(Manifest.permission.CAMERA), shadow.lastRequestedPermission.requestedPermissions)

        // Denied once, the system still asks; denied for good, only the app's settings can grant it.
        packages.setShouldShowRequestPermissionRationale(Manifest.permission.RECORD_AUDIO, true)
        activity.request(1, launcher)
        assertArrayEquals(arrayOf(Manifest.permission.RECORD_AUDIO), shadow.lastRequestedPermission.requestedPermissions)
        // Each read pops one started intent, so emptying the queue leaves only what the next
        // request starts for the read below.
        while (shadow.nextStartedActivity != null) Unit // the system's request screens
        packages.setShouldShowRequestPermissionRationale(Manifest.permission.RECORD_AUDIO, false)
        activity.request(1, launcher)
        val settings: Intent = shadow.nextStartedActivity
        assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS", settings.action)
        assertEquals("package:" + activity.packageName, settings.data.toString())
    }
}
