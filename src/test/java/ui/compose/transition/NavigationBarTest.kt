/*
 * Renders NavigationBar with three labels and the sizes 120 and 60, then measures and lays out the
 * whole window at 1080 by 1920 so that item bounds are real. The test collects clickable nodes
 * from the unmerged semantics tree, reads each item's text from its children, checks that the row
 * of items is centred, and fires the second item's click, expecting index 1 to be reported.
 */
package ui.compose.transition

import android.os.Looper
import android.view.View
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import app.camera.CameraScreenReader
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The navigation bar: its items show in a lazy row, centred in the bar, and a tap selects one. */
@RunWith(RobolectricTestRunner::class)
class NavigationBarTest {
    @After
    fun idleMainLooper() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * A depth-first walk that keeps a node carrying a click action before visiting its children,
     * so the result follows tree order.
     */
    private fun clickables(node: SemanticsNode): List<SemanticsNode> =
        (if (SemanticsActions.OnClick in node.config) listOf(node) else emptyList()) + node.children.flatMap { clickables(it) }

    @Test
    fun theItemsShowCentredInTheBarAndATapSelectsOne() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val selected = mutableListOf<Int>()
        activity.setContent { NavigationBar(listOf("Images", "Text", "Shapes"), 120, 60, { selected += it }) }
        shadowOf(Looper.getMainLooper()).idle()
        val view = activity.window.decorView
        // forceLayout marks the decor view as needing layout, so the explicit measure and layout
        // at a fixed size below are not skipped.
        view.forceLayout()
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        view.layout(0, 0, 1080, 1920)
        shadowOf(Looper.getMainLooper()).idle()

        // The unmerged root is used, so each item's text stays on its child nodes, which is why
        // texts are gathered from children.
        val root = (CameraScreenReader.find(view, ViewRootForTest::class.java) as ViewRootForTest).semanticsOwner.unmergedRootSemanticsNode
        val items = clickables(root)
        val texts = items.map { item -> item.children.flatMap { it.config[SemanticsProperties.Text] }.joinToString { it.text } }
        assertEquals(listOf("Images", "Text", "Shapes"), texts)
        // The row of three 120 px items sits in the bar's centre.
        val rootLeft = root.boundsInRoot.left
        // Three 120 px items take 360 px, and centring starts the first one half the leftover
        // width in from the root's left edge; for a root 1080 wide that is (1080 - 360) / 2 = 360.
        // The 0.5 tolerance absorbs pixel rounding.
        assertEquals(rootLeft + (root.size.width - 360) / 2f, items[0].boundsInRoot.left, 0.5f)

        // Clicking the middle item reports its zero-based index, 1.
        items[1].config[SemanticsActions.OnClick].action!!()
        assertEquals(listOf(1), selected)
    }
}
