/*
 * Composes ContentColumnLayout in a real activity and inspects its semantics. Kind 0 gets a Row
 * body, built the way compiled callers build it, and must merge its texts into one node and pad
 * its first child by the given amount. Kind 1 gets a shape and a plain composable and only has to
 * show that content. Two casts bridge the composable lambda types to the erased function objects
 * the layout takes.
 */
package app.swipe

import android.os.Looper
import android.view.View
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.unit.dp
import app.camera.CameraScreenReader
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** ContentColumnLayout's padded row (kind 0) and its box in a shadow layer (other kinds). */
@RunWith(RobolectricTestRunner::class)
class ContentColumnLayoutTest {
    /**
     * Composition posts work to the main looper; it is drained so that it does not leak into the
     * next test.
     */
    @After
    fun idleMainLooper() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Walks the whole subtree in tree order and joins every Text entry it finds.
     */
    private fun texts(node: SemanticsNode): List<String> =
        (node.config.getOrNull(SemanticsProperties.Text)?.map { it.text } ?: emptyList()) + node.children.flatMap { texts(it) }

    /**
     * Sets the content, lets the posted composition run, and then forces measure and layout at a
     * fixed 1080 by 1920 px, so that positions in the root are real.
     */
    private fun show(content: @Composable () -> Unit): View {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent(content = content)
        shadowOf(Looper.getMainLooper()).idle()
        val view = activity.window.decorView
        view.forceLayout()
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        view.layout(0, 0, 1080, 1920)
        shadowOf(Looper.getMainLooper()).idle()
        return view
    }

    /** The content as the layout takes it (an erased cast: Kotlin's checked cast counts a composable lambda's arity otherwise). */
    @Suppress("UNCHECKED_CAST")
    private fun <T> erased(content: Any): T = content as T

    /**
     * Returns the semantics owner rather than a node, so a test can read both the merged and the
     * unmerged tree.
     */
    private fun root(view: View) = (CameraScreenReader.find(view, ViewRootForTest::class.java) as ViewRootForTest).semanticsOwner

    @Test
    fun theRowMergesItsItemsAndIsPaddedByTheAmount() {
        val view = show {
            val items: @Composable RowScope.() -> Unit = { Text("Crop"); Text("Rotate") }
            // The RowScope composable is held as a ComposableLambda so it can be called with
            // scope, composer and changed as three separate arguments.
            val inner: ComposableLambda = erased(items)
            // The row body as the compiled callers hand it: a plain three-argument lambda.
            val body = { scope: Any?, composer: Any?, changed: Any? -> inner.invoke(scope, composer as Composer, changed as Int) }
            // Kind 0 with 16 as the padding amount and zero content padding. The result is invoked
            // with this scope's composer and changed 0.
            ContentColumnLayout(16f, PaddingValues(0.dp), body, 0, 0)(currentComposer, 0)
        }
        val owner = root(view)
        // In the merged tree the row is the root's only child, and it carries both texts.
        val row = owner.rootSemanticsNode.children.single()
        // Merging joins the descendants' Text lists in order, so one node reports both labels.
        assertEquals(listOf("Crop", "Rotate"), row.config[SemanticsProperties.Text].map { it.text })
        // The 16 was given in dp, so the expected x in px depends on the emulated screen's
        // density.
        val density = view.resources.displayMetrics.density
        // The first child of the row in the unmerged tree is the "Crop" text.
        val first = owner.unmergedRootSemanticsNode.children.single().children.first()
        // A 0.5 px tolerance allows for rounding in the px conversion; 16 dp × density is the
        // expected left edge.
        assertEquals(16 * density, first.positionInRoot.x, 0.5f)
    }

    @Test
    fun theBoxShowsItsContent() {
        val view = show {
            val body: @Composable () -> Unit = { Text("Layer") }
            // Kind 1 with 4 and an 8 dp rounded shape. erased lets the no-argument composable pass
            // as whatever type the layout declares.
            ContentColumnLayout(4f, RoundedCornerShape(8.dp), erased(body), 0, 1)(currentComposer, 0)
        }
        // Read from the unmerged tree so that the text is found on its own node.
        assertEquals(listOf("Layer"), texts(root(view).unmergedRootSemanticsNode))
    }
}
