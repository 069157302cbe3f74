/*
 * Runs CollectorJob's collect inside a pointerInput block on a 100 dp box and dispatches real
 * MotionEvents to the Compose root view. After each event the main looper is idled so the
 * pointer-input coroutine handles it. The test then reads owner's timestamp and color: both are
 * set on a down, color follows a move, and the timestamp is null after an up. A second down after
 * the release shows that collection starts again for a new gesture.
 */
package app.lambda

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.unit.dp
import app.camera.CameraScreenReader
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** CollectorJob and PageLoaderJob: a gesture's pointer is followed while it is down, and let go once none is down. */
@RunWith(RobolectricTestRunner::class)
class PointerTrackingTest {
    private val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()

    @After
    fun idleCompose() {
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Finds the Compose root view under the decor view, and the touch events below are dispatched
     * straight to it.
     */
    private fun root(): View = CameraScreenReader.find(activity.window.decorView, ViewRootForTest::class.java)!! as View

    @Test
    fun aPressedPointerIsFollowedUntilItIsUp() {
        val owner = AssetType()
        activity.setContent {
            Box(Modifier.size(100.dp).pointerInput(Unit) { CollectorJob(owner).collect(this) })
        }
        shadowOf(Looper.getMainLooper()).idle()
        val view = root()
        val time = SystemClock.uptimeMillis()
        // The arguments of MotionEvent.obtain are down time, event time, action, x, y and meta
        // state. Every event of one gesture shares its down time.
        view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, 10f, 20f, 0))
        shadowOf(Looper.getMainLooper()).idle()
        // A down sets a timestamp and records the pointer's position, here (10, 20).
        assertNotNull(owner.timestamp)
        assertEquals(Offset(10f, 20f), owner.color)
        // The move reports the same pointer 20 ms later at (30, 40).
        view.dispatchTouchEvent(MotionEvent.obtain(time, time + 20, MotionEvent.ACTION_MOVE, 30f, 40f, 0))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(Offset(30f, 40f), owner.color)
        view.dispatchTouchEvent(MotionEvent.obtain(time, time + 40, MotionEvent.ACTION_UP, 30f, 40f, 0))
        shadowOf(Looper.getMainLooper()).idle()
        // The up clears the timestamp, which marks that no pointer is down.
        assertNull(owner.timestamp)
        // A second gesture is followed too.
        view.dispatchTouchEvent(MotionEvent.obtain(time + 60, time + 60, MotionEvent.ACTION_DOWN, 50f, 60f, 0))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(Offset(50f, 60f), owner.color)
        // The second gesture is also ended, so no pointer is left down when the activity is torn
        // down.
        view.dispatchTouchEvent(MotionEvent.obtain(time + 60, time + 80, MotionEvent.ACTION_UP, 50f, 60f, 0))
        shadowOf(Looper.getMainLooper()).idle()
    }
}
