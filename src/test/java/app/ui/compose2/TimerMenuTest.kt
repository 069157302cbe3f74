/*
 * Opens the camera activity in Robolectric with a 1080 by 1920 preview and a 60 second limit. It
 * then drives the timer menu by its on-screen text through CameraScreenReader and checks the
 * recording controller's mode after each pick. Every click is followed by a 100 ms main-looper
 * idle, so menu and state changes settle before the next read.
 */
package app.ui.compose2

import android.Manifest
import android.content.Intent
import android.util.SizeF
import androidx.lifecycle.ViewModelProvider
import app.camera.CameraScreenReader
import app.camera.CameraViewModel
import app.recording.LeadingRecordingMode
import app.recording.MiddleRecordingMode
import capture.CameraPreviewSize
import capture.CameraSettings
import capture.CameraSnapshot
import java.util.concurrent.TimeUnit
import kotlin.time.Duration.Companion.seconds
import ly.img.camera.CameraActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/** The camera's timer: the timer menu item opens its options, and a pick goes through the menu's item click and sets that timer. */
@RunWith(RobolectricTestRunner::class)
class TimerMenuTest {
    @Test
    fun theTimerMenuSetsTheCamerasTimer() {
        val app = RuntimeEnvironment.getApplication()
        // Granting camera and audio permissions up front lets the activity start without a
        // permission request.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
        val size = SizeF(1080f, 1920f)
        val intent = Intent(app, CameraActivity::class.java)
            .putExtra("imgly_camera_input", CameraSnapshot(CameraPreviewSize(size), CameraSettings(size, 60.seconds.inWholeNanoseconds, false)))
        val controller = Robolectric.buildActivity(CameraActivity::class.java, intent).setup()
        val activity = controller.get()
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
        // The view model comes from the activity's own provider, so this is the controller its
        // screen drives.
        val recording = ViewModelProvider(activity)[CameraViewModel::class.java].recordingController

        // The timer menu item opens its options; picking one sets the timer and closes the menu.
        assertTrue(CameraScreenReader.click(activity, "Timer off"))
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
        assertTrue(CameraScreenReader.texts(activity).containsAll(listOf("Timer 3 s", "Timer 10 s")))
        assertTrue(CameraScreenReader.click(activity, "Timer 3 s"))
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
        // Picking the 3 s option puts the controller in LeadingRecordingMode.
        assertEquals(LeadingRecordingMode.instance, recording.state.mode)
        assertFalse(CameraScreenReader.texts(activity).contains("Timer 10 s"))
        // The menu item now reads Timer 3 s, and clicking it reopens the options.
        assertTrue(CameraScreenReader.click(activity, "Timer 3 s"))
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
        assertTrue(CameraScreenReader.click(activity, "Timer 10 s"))
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
        // Picking the 10 s option moves the controller to MiddleRecordingMode.
        assertEquals(MiddleRecordingMode.instance, recording.state.mode)
        // After the pick, only the menu item's own Timer label is left on screen.
        assertEquals(listOf("Timer 10 s"), CameraScreenReader.texts(activity).filter { it.startsWith("Timer") })

        // Tearing the activity down and idling lets its shutdown callbacks run within this test.
        controller.pause().stop().destroy()
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
    }
}
