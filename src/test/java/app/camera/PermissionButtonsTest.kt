/*
 * Starts CameraActivity with input but without granting any permission. The test checks that
 * Camera and Microphone buttons are shown instead of Record, and that each button requests only
 * its own permission. It then grants both, and a pause and resume of the activity brings up
 * Record. idleUntil polls because the permission status check runs off the main thread.
 */
package app.camera

import android.Manifest
import android.content.Intent
import android.util.SizeF
import capture.CameraPreviewSize
import capture.CameraSettings
import capture.CameraSnapshot
import java.util.concurrent.TimeUnit
import kotlin.time.Duration.Companion.seconds
import ly.img.camera.CameraActivity
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/** The camera screen's permission request buttons, as a new user meets them. */
@RunWith(RobolectricTestRunner::class)
class PermissionButtonsTest {
    private fun idle(ms: Long) = ShadowLooper.idleMainLooper(ms, TimeUnit.MILLISECONDS)

    /** Idles the main looper until [done] holds (the request's status check runs on a worker thread). */
    private fun idleUntil(done: () -> Boolean) {
        // After 10 s the loop simply returns, and the assertion that follows reports the failure.
        val until = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < until) {
            // Looper time lets results posted from the worker thread run, and the sleep gives the
            // worker real time.
            idle(20)
            Thread.sleep(5)
        }
    }

    @Test
    fun theButtonsAskForEachPermissionAndTheCameraShowsOnceBothAreHeld() {
        val app = RuntimeEnvironment.getApplication()
        val size = SizeF(1080f, 1920f)
        val input = CameraSnapshot(CameraPreviewSize(size), CameraSettings(size, 60.seconds.inWholeNanoseconds, false))
        val intent = Intent(app, CameraActivity::class.java).putExtra("imgly_camera_input", input)
        val controller = Robolectric.buildActivity(CameraActivity::class.java, intent).setup()
        val activity = controller.get()
        // The first composition settles within this idle.
        idle(100)
        val shadow = shadowOf(activity)
        try {
            assertTrue(CameraScreenReader.texts(activity).containsAll(listOf("Camera", "Microphone")))
            // Record is absent while either permission is missing.
            assertFalse(CameraScreenReader.texts(activity).contains("Record"))

            assertTrue(CameraScreenReader.click(activity, "Camera"))
            // lastRequestedPermission stays null until the first request is made.
            idleUntil { shadow.lastRequestedPermission != null }
            assertArrayEquals(arrayOf(Manifest.permission.CAMERA), shadow.lastRequestedPermission.requestedPermissions)

            assertTrue(CameraScreenReader.click(activity, "Microphone"))
            // The camera request stays the last request until the microphone one replaces it, so
            // the wait checks for the microphone request specifically.
            idleUntil { shadow.lastRequestedPermission.requestedPermissions.contentEquals(arrayOf(Manifest.permission.RECORD_AUDIO)) }
            assertArrayEquals(arrayOf(Manifest.permission.RECORD_AUDIO), shadow.lastRequestedPermission.requestedPermissions)

            // The user grants both in the system's dialogs; back on the screen, the camera shows.
            shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
            // On resume, the screen checks the now-granted permissions again.
            controller.pause().resume()
            idleUntil { CameraScreenReader.texts(activity).contains("Record") }
            assertTrue(CameraScreenReader.texts(activity).contains("Record"))
        } finally {
            // The activity is destroyed even when an assertion fails.
            controller.pause().stop().destroy()
            idle(100)
        }
    }
}
