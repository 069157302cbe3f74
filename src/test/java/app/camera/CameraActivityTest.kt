/*
 * Drives CameraActivity through Robolectric. start grants both permissions, passes a
 * CameraSnapshot under the input key, and polls until the view model has a bound camera. The tests
 * press Compose buttons by their text through CameraScreenReader, and advance the paused main
 * looper with idle so that countdowns and recordings move forward in virtual time. State is read
 * from the activity's CameraViewModel, and controller keeps the last started activity so that
 * tearDown can destroy it.
 */
package app.camera

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.util.SizeF
import android.view.View
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.lifecycle.ViewModelProvider
import capture.CameraPreviewSize
import capture.CameraSettings
import capture.CameraSnapshot
import java.io.File
import java.util.concurrent.TimeUnit
import kotlin.time.Duration.Companion.seconds
import ly.img.android.acs.FocusRectView
import ly.img.camera.CameraActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowLooper
import recording.CountdownState
import recording.IdleState
import recording.RecordingController
import recording.RecordingInProgressState

@RunWith(RobolectricTestRunner::class)
class CameraActivityTest {
    /**
     * Each call to start overwrites this field. The first test therefore destroys its earlier
     * activity by hand before starting a second one.
     */
    private var controller: ActivityController<CameraActivity>? = null

    /** Starts the camera as an app would: the permissions granted and the input under "imgly_camera_input". */
    private fun start(input: CameraSnapshot?): CameraActivity {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
        val intent = Intent(app, CameraActivity::class.java)
        if (input != null) intent.putExtra("imgly_camera_input", input)
        // setup takes the activity through create, start and resume, and also makes it visible.
        val started = Robolectric.buildActivity(CameraActivity::class.java, intent).setup()
        controller = started
        idle(100)
        // The stand-in camera binds on a worker thread: under load it may take a moment longer.
        val deadline = System.currentTimeMillis() + 10_000
        // The wait is skipped when there is no input, because no camera is bound then. Otherwise
        // it polls for up to 10 s, alternating a real sleep with 20 ms of looper time.
        while (input != null && model(started.get()).controller.camera == null && System.currentTimeMillis() < deadline) {
            Thread.sleep(10)
            idle(20)
        }
        return started.get()
    }

    private fun input(maxSeconds: Int): CameraSnapshot {
        val size = SizeF(1080f, 1920f)
        // The maximum is passed as nanoseconds: for example, 2 s becomes 2_000_000_000.
        return CameraSnapshot(CameraPreviewSize(size), CameraSettings(size, maxSeconds.seconds.inWholeNanoseconds, false))
    }

    /**
     * Advances the main looper's clock by ms and runs every task due by then, so looper-based
     * timers behave as if that time had passed.
     */
    private fun idle(ms: Long) = ShadowLooper.idleMainLooper(ms, TimeUnit.MILLISECONDS)

    /**
     * Returns the CameraViewModel kept for this activity, the same instance the activity's own
     * ViewModelProvider lookup returns.
     */
    private fun model(activity: CameraActivity) = ViewModelProvider(activity)[CameraViewModel::class.java]

    private fun click(activity: Activity, label: String) {
        // The label doubles as the assertion message, so a missing button names itself. The 100 ms
        // idle afterwards lets the screen recompose.
        assertTrue(label, CameraScreenReader.click(activity, label))
        idle(100)
    }

    @After
    fun tearDown() {
        // This skips an activity that was already destroyed. After the first test, controller
        // refers to the second activity, which has already finished.
        controller?.run { if (!get().isDestroyed) pause().stop().destroy() }
        idle(100)
    }

    @Test
    fun opensOnTheCameraWithPreviewAndControlsAndFinishesWithoutConfiguration() {
        val activity = start(input(60))
        assertNotNull(model(activity).controller.camera)
        assertNotNull(CameraScreenReader.find(activity.window.decorView, FocusRectView::class.java))
        assertTrue(CameraScreenReader.texts(activity).containsAll(listOf("Timer off", "Record", "Done")))
        assertFalse(activity.isFinishing)
        controller!!.pause().stop().destroy()
        idle(100)

        // Without input, the activity finishes as soon as it starts.
        assertTrue(start(null).isFinishing)
    }

    @Test
    fun recordsClipsAndStopsAtTheMaximumDuration() {
        val activity = start(input(2))
        val recording: RecordingController = model(activity).recordingController
        click(activity, "Record")
        // Half a second of looper time passes while recording.
        idle(500)
        assertTrue(recording.state.status is RecordingInProgressState)
        click(activity, "Stop")
        assertEquals(IdleState, recording.state.status)
        assertEquals(1, recording.state.clips.size)
        // The recorded clip must be a file on disk that contains data.
        assertTrue(File(recording.state.clips[0].uri.path!!).length() > 0)

        // The second clip is stopped once both together reach the 2 s maximum.
        click(activity, "Record")
        // Five seconds of looper time is far beyond the remaining budget, so only the
        // maximum-duration stop can have ended this clip.
        idle(5000)
        assertEquals(IdleState, recording.state.status)
        assertEquals(2, recording.state.clips.size)
        val total = recording.totalDuration().inWholeMilliseconds
        // The total must be at least the 2 s maximum, with up to 200 ms of slack.
        assertTrue("$total", total in 2000..2200)
    }

    @Test
    fun timerCountsDownBeforeRecordingAndCanBeCancelled() {
        val activity = start(input(60))
        val recording = model(activity).recordingController
        click(activity, "Timer off")
        click(activity, "Timer 3 s")
        click(activity, "Record")
        // Choosing "Timer 3 s" means Record starts a countdown instead of recording at once.
        assertEquals(CountdownState(3, 3), recording.state.status)
        assertTrue(CameraScreenReader.texts(activity).contains("Recording in 3 s"))
        // One second of looper time later, the label reads 2 s.
        idle(1000)
        assertTrue(CameraScreenReader.texts(activity).contains("Recording in 2 s"))
        click(activity, "Cancel")
        // Five seconds is well past the 3 s countdown, so no clip here shows that Cancel stopped
        // it.
        idle(5000)
        assertEquals(IdleState, recording.state.status)
        assertTrue(recording.state.clips.isEmpty())
        assertTrue(CameraScreenReader.texts(activity).contains("Timer cancelled"))

        click(activity, "Record")
        // The 3 s timer is still selected, so 3 s of looper time lets the countdown run out and
        // recording begin.
        idle(3000)
        assertTrue(recording.state.status is RecordingInProgressState)
        click(activity, "Stop")
    }

    @Test
    fun doneReturnsTheClipsAsTheResult() {
        val activity = start(input(60))
        click(activity, "Record")
        idle(1000)
        click(activity, "Stop")
        val clip = model(activity).recordingController.state.clips.single()
        click(activity, "Done")
        assertTrue(activity.isFinishing)
        val result = shadowOf(activity)
        assertEquals(Activity.RESULT_OK, result.resultCode)
        // The result extra must carry exactly the one recorded clip.
        val returned = result.resultIntent.getParcelableExtra<Ve.d_2>("imgly_camera_result")!!
        assertEquals(listOf(clip), returned.clips)
    }

    @Test
    fun tapOnThePreviewFocusesOnItsNormalizedPoint() {
        val activity = start(input(60))
        val preview = CameraScreenReader.find(activity.window.decorView, FocusRectView::class.java)!!
        // The view is measured at 200 × 400. A tap at (50, 300) then normalises to 50 / 200 = 0.25
        // and 300 / 400 = 0.75.
        preview.measure(View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY))
        val point = focusOnTap(model(activity).controller, preview, 50f, 300f)
        assertEquals(0.25f, point.x, 1e-6f)
        assertEquals(0.75f, point.y, 1e-6f)
    }

    @Test
    fun closeOverlayOverThePreviewEndsTheScreenAndTheTimerShowsItsCountdown() {
        val activity = start(input(60))
        click(activity, "Timer off")
        click(activity, "Timer 3 s")
        click(activity, "Record")
        // During the countdown, the bare digit is shown as well.
        assertTrue(CameraScreenReader.texts(activity).contains("3"))
        click(activity, "Cancel")

        // True if this node or any of its descendants has a content description containing
        // "Close".
        fun described(node: SemanticsNode): Boolean =
            node.config.getOrNull(SemanticsProperties.ContentDescription)?.contains("Close") == true || node.children.any { described(it) }
        // A depth-first search that returns the first clickable node that is itself described, or
        // has a described descendant.
        fun close(node: SemanticsNode): SemanticsNode? =
            if (node.config.getOrNull(SemanticsActions.OnClick) != null && described(node)) node else node.children.firstNotNullOfOrNull { close(it) }
        val button = close(CameraScreenReader.root(activity))!!
        assertFalse(activity.isFinishing)
        // The click is delivered by invoking the semantics action directly, not by a simulated
        // touch.
        button.config[SemanticsActions.OnClick].action!!.invoke()
        idle(100)
        assertTrue(activity.isFinishing)
    }
}
