/*
 * Composes timeline widgets into a Robolectric activity and checks them through the Compose
 * semantics tree, or through real touch events. Each test sets content, idles the main looper so
 * composition runs, finds the ViewRootForTest under the decor view, and reads the unmerged
 * semantics root from it. Taps are either MotionEvents dispatched to that view or OnClick actions
 * invoked directly.
 */
package ui.timeline

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.unit.dp
import app.camera.CameraScreenReader
import app.icons.IconCache
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The timeline's buttons: the timeline text button shows its icon and label, the shared icon its description, a tap sends its action. */
@RunWith(RobolectricTestRunner::class)
class TimelineButtonsTest {
    /**
     * JUnit makes a new test instance for each test, so each test gets its own activity.
     */
    private val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()

    @After
    fun idleCompose() {
        // Runs any work still queued on the main looper before the next test starts.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * The !! fails the test at once if no Compose root is attached under the decor view.
     */
    private fun root(): ViewRootForTest = CameraScreenReader.find(activity.window.decorView, ViewRootForTest::class.java)!!

    @Test
    fun theTimelineTextButtonShowsItsIconAndLabel() {
        // The composable is called directly, with the column scope, the current composer and a
        // zero flags argument, as its signature takes them.
        activity.setContent { Column { TimelineTextButtonContent(this, currentComposer, 0) } }
        shadowOf(Looper.getMainLooper()).idle()
        // Walks depth first and collects every Text entry of every node, parent before children.
        fun texts(node: SemanticsNode): List<String> =
            node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + node.children.flatMap { texts(it) }
        // Exactly one text is shown in the whole tree.
        assertEquals(listOf("Timeline"), texts(root().semanticsOwner.unmergedRootSemanticsNode))
        // After composition the cache must hold the timeline icon; !! fails the test if it is
        // still null.
        val icon = IconCache.timeline!!
        assertEquals("Timeline", icon.name)
        // The test expects the icon's root to hold 7 entries.
        assertEquals(7, icon.root.size)
    }

    @Test
    fun theSharedIconShowsWithItsDescription() {
        activity.setContent { StringResourceContent(currentComposer, 0) }
        shadowOf(Looper.getMainLooper()).idle()
        fun descriptions(node: SemanticsNode): List<String> =
            node.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() + node.children.flatMap { descriptions(it) }
        // Exactly one content description is present in the tree.
        assertEquals(listOf("Default icon"), descriptions(root().semanticsOwner.unmergedRootSemanticsNode))
    }

    @Test
    fun aTapOnTheTimelineSendsItsAction() {
        val sent = ArrayList<Any?>()
        activity.setContent {
            // Each action that ObserveActionCoroutine reports is added to the list.
            Box(Modifier.size(100.dp).pointerInput(Unit, ObserveActionCoroutine { sent.add(it) }))
        }
        shadowOf(Looper.getMainLooper()).idle()
        val view = root() as View
        val time = SystemClock.uptimeMillis()
        // Down and up arrive 50 ms apart at the same point, which makes a short tap; each is
        // followed by an idle so the pointer handler sees it.
        view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, 10f, 20f, 0))
        shadowOf(Looper.getMainLooper()).idle()
        view.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, 10f, 20f, 0))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, sent.size)
        // The action carries an Offset, which is the tap position.
        assertTrue(sent.single() is Offset)
    }

    @Test
    fun anIconButtonShowsItsDescriptionAndATapRunsItsAction() {
        var taps = 0
        // An empty 24 dp vector, so the test depends only on the description and the click, not on
        // the drawing.
        val icon = androidx.compose.ui.graphics.vector.ImageVector.Builder("Dot", 24.dp, 24.dp, 24f, 24f).build()
        activity.setContent {
            // android.R.string.ok serves as the description; the colour argument is a raw packed
            // value.
            app.util3.PlatformUtils.LibraryIcon(android.R.string.ok, Modifier, icon, 0xff0000ff00000000uL.toLong(), { taps++ }, currentComposer, 0, 0)
        }
        shadowOf(Looper.getMainLooper()).idle()
        // Finds the first node, depth first, whose description is exactly "OK", the English text
        // of that resource.
        fun described(node: SemanticsNode): SemanticsNode? =
            if (node.config.getOrNull(SemanticsProperties.ContentDescription) == listOf("OK")) node else node.children.firstNotNullOfOrNull { described(it) }
        val root = root().semanticsOwner.unmergedRootSemanticsNode
        assertTrue(described(root) != null)
        fun clickable(node: SemanticsNode): SemanticsNode? =
            if (androidx.compose.ui.semantics.SemanticsActions.OnClick in node.config) node else node.children.firstNotNullOfOrNull { clickable(it) }
        // The click action is invoked directly, without touch events, on the first clickable node
        // found.
        clickable(root)!!.config[androidx.compose.ui.semantics.SemanticsActions.OnClick].action!!.invoke()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, taps)
    }
}
