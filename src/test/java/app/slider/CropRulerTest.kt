/*
 * Composes the ruler through AppContextHolder.LayoutTransformOps over -45 to 45 degrees starting
 * at 0. It drives it with raw touch events on the Compose root view, then reads the change and
 * finish callbacks and the texts in the semantics tree. Each event is followed by a 20 ms idle so
 * that recomposition runs before the next one.
 */
package app.slider

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.unit.dp
import app.camera.CameraScreenReader
import app.controls.AppContextHolder
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The crop panel's straighten ruler: a drag moves the angle within its range, the label follows and the lift reports the end value. */
@RunWith(RobolectricTestRunner::class)
class CropRulerTest {
    private val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()

    @After
    fun idleCompose() {
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Advances the main looper's clock by 20 ms, so frame callbacks and delayed work due in that
     * window run as well as tasks already due.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))

    /**
     * Collects Text semantics depth-first over the unmerged tree, so the label is found wherever
     * it sits among the children.
     */
    private fun texts(node: SemanticsNode): List<String> =
        (node.config.getOrNull(SemanticsProperties.Text)?.map { it.text } ?: emptyList()) + node.children.flatMap { texts(it) }

    @Test
    fun draggingLeftStraightensByTheTicksPassedAndTheLiftReportsTheAngle() {
        val changes = ArrayList<Float>()
        val finished = ArrayList<Any?>()
        val white = Color.White.value.toLong()
        activity.setContent {
            AppContextHolder.LayoutTransformOps(
                0f, -45f..45f, { v: Any? -> changes.add(v as Float) }, Modifier.fillMaxWidth().height(60.dp),
                EditAction.RangeInclusiveInclusive, 2f, { v: Any? -> finished.add(v) }, 8f, 12f, 1f, 1, 5, 8f,
                white, white, white, white, white, white, currentComposer, 0, 0, 0,
            )
        }
        idle()
        val root = CameraScreenReader.find(activity.window.decorView, ViewRootForTest::class.java)!!
        assertEquals(listOf("0\u00b0"), texts(root.semanticsOwner.unmergedRootSemanticsNode))

        val view = root as View
        // Every event uses the same y at the view's middle, so only horizontal movement drives the
        // ruler.
        val y = view.height / 2f
        val down = SystemClock.uptimeMillis()
        fun send(action: Int, x: Float) {
            view.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, x, y, 0))
            idle()
        }
        send(MotionEvent.ACTION_DOWN, 200f)
        // Five 20 px steps to the left, 100 px in all.
        for (x in listOf(180f, 160f, 140f, 120f, 100f)) send(MotionEvent.ACTION_MOVE, x)
        send(MotionEvent.ACTION_UP, 100f)

        // One tick pitch (2dp line + 8dp gap) per degree: 100 px to the left, less the touch slop.
        val angle = changes.last()
        assertTrue("angle $angle", angle > 5f && angle <= 10f)
        // The finish callback fires once, on lift, with the same value as the last change.
        assertEquals(listOf<Any?>(angle), finished)
        // The label shows the angle rounded to a whole degree, e.g. 7.4 is shown as 7 followed by
        // the degree sign.
        assertEquals(listOf("${Math.round(angle)}\u00b0"), texts(root.semanticsOwner.unmergedRootSemanticsNode))

        // Far to the right, the angle stops at the range's start.
        send(MotionEvent.ACTION_DOWN, 10f)
        // A 1000 px drag to the right is about 100 ticks, more than the at most 55 needed to go
        // from the current angle down to -45, so the value is clamped there.
        for (x in 1..10) send(MotionEvent.ACTION_MOVE, 10f + x * 100f)
        send(MotionEvent.ACTION_UP, 1010f)
        assertEquals(-45f, changes.last())
    }
}
