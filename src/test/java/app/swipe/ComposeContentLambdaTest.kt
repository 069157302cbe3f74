/*
 * Checks kind 1 of the restart lambda ComposeContentLambda, which the code reaches only by
 * reflection. A real activity's setContent holds a remembered boolean and builds the lambda from
 * it on every composition. The test reads the semantics tree twice: first for the row's text and
 * its unselected state, then, after a tap and a fresh layout, for its selected state. The tap
 * flips the remembered state, Compose recomposes, and a new lambda is built with the new flag.
 */
package app.swipe

import android.os.Looper
import android.view.View
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.camera.CameraScreenReader
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** ComposeContentLambda's kind 1, the text toggle row: its text shows, and a tap toggles the state that the row is restarted with. */
@RunWith(RobolectricTestRunner::class)
class ComposeContentLambdaTest {
    /**
     * Setting content and writing state post work to the main looper, so it is drained here to
     * keep it from leaking into the next test.
     */
    @After
    fun idleMainLooper() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Depth-first, parent before children, so the list follows tree order and a clickable parent
     * comes before any clickable descendants.
     */
    private fun clickables(node: SemanticsNode): List<SemanticsNode> =
        (if (SemanticsActions.OnClick in node.config) listOf(node) else emptyList()) + node.children.flatMap { clickables(it) }

    /**
     * Collects every Text entry in the subtree in tree order. A node without Text adds nothing, so
     * an empty subtree gives an empty list.
     */
    private fun texts(node: SemanticsNode): List<String> =
        (node.config.getOrNull(SemanticsProperties.Text)?.map { it.text } ?: emptyList()) + node.children.flatMap { texts(it) }

    /** The restart lambda is private to its file: made as its composable would make it. */
    @Suppress("UNCHECKED_CAST")
    private fun restart(kind: Int, first: Any?, second: Any?, flag: Boolean, third: Any?, fourth: Any?, intArg: Int, intArg2: Int) =
        Class.forName("app.swipe.ComposeContentLambda")
            .getDeclaredConstructor(Int::class.java, Any::class.java, Any::class.java, Boolean::class.java, Any::class.java, Any::class.java, Int::class.java, Int::class.java)
            .apply { isAccessible = true }
            .newInstance(kind, first, second, flag, third, fourth, intArg, intArg2) as (Composer, Int) -> Unit

    /**
     * forceLayout marks the view dirty, so measure and layout really run again at a fixed 1080 by
     * 1920 px. The final idle lets Compose finish any work that was posted.
     */
    private fun layout(view: View) {
        view.forceLayout()
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        view.layout(0, 0, 1080, 1920)
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun theToggleRowShowsItsTextAndATapTogglesTheState() {
        // setup() drives the activity to resumed, so setContent attaches to a live window.
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            // Declared inside setContent, so writing `on` invalidates this scope and the restart
            // lambda below is rebuilt with the new value.
            var on by remember { mutableStateOf(false) }
            val onClick: () -> Unit = { on = !on }
            // The lambda is called straight away with the current composer and a changed mask of
            // 0, so its content is composed into this scope.
            restart(1, Modifier, "Grid lines", on, "grid", onClick, 6, 0)(currentComposer, 0)
        }
        val view = activity.window.decorView
        layout(view)

        // A lambda rather than a value, so that each call reads the semantics tree as it stands
        // after the tap and relayout.
        val root = { (CameraScreenReader.find(view, ViewRootForTest::class.java) as ViewRootForTest).semanticsOwner.unmergedRootSemanticsNode }
        val rows = clickables(root())
        // Exactly one clickable node is expected, and its subtree holds only the row's text.
        assertEquals(listOf(listOf("Grid lines")), rows.map { texts(it) })
        // The remembered state starts false, so the row must report itself as not selected.
        assertEquals(false, rows[0].config[SemanticsProperties.Selected])

        // Runs the click handler directly through semantics; its return value is ignored.
        rows[0].config[SemanticsActions.OnClick].action!!()
        // The tap only writes state, so a second layout pass is needed to recompose before the
        // tree is read again.
        layout(view)
        // Still exactly one clickable, now selected, which shows that the rebuilt lambda received
        // the toggled flag.
        assertEquals(listOf(true), clickables(root()).map { it.config[SemanticsProperties.Selected] })
    }
}
