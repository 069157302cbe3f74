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
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/** The camera's timer: each tap goes through the timer menu's item click and sets the next timer. */
@RunWith(RobolectricTestRunner::class)
class TimerMenuTest {
    @Test
    fun theTimerMenuSetsTheCamerasTimer() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
        val size = SizeF(1080f, 1920f)
        val intent = Intent(app, CameraActivity::class.java)
            .putExtra("imgly_camera_input", CameraSnapshot(CameraPreviewSize(size), CameraSettings(size, 60.seconds.inWholeNanoseconds, false)))
        val controller = Robolectric.buildActivity(CameraActivity::class.java, intent).setup()
        val activity = controller.get()
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
        val recording = ViewModelProvider(activity)[CameraViewModel::class.java].recordingController

        assertTrue(CameraScreenReader.click(activity, "Timer off"))
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
        assertEquals(LeadingRecordingMode.instance, recording.state.mode)
        assertTrue(CameraScreenReader.click(activity, "Timer 3 s"))
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
        assertEquals(MiddleRecordingMode.instance, recording.state.mode)
        assertTrue(CameraScreenReader.texts(activity).contains("Timer 10 s"))

        controller.pause().stop().destroy()
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
    }
}
