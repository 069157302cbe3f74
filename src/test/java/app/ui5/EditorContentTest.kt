/*
 * Robolectric tests for EditorContent's overlay bar. The compose helper places the content in a
 * full-size Box with zero padding and measures the Compose view at 400 by 800. It then returns
 * only the clickable semantics nodes. A visible overlay must give exactly one clickable node,
 * which calls onClose, and a hidden overlay gives none.
 */
package app.ui5

import android.os.Looper
import android.view.View
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.unit.dp
import app.camera.CameraScreenReader
import app.editor.overlay.OverlayActions
import app.editor.overlay.OverlayContent
import app.editor.overlay.OverlayUiState
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The editor content's overlay bar (its fallback kind): a bar at the bottom of the editor's box whose close button calls the overlay's actions. */
@RunWith(RobolectricTestRunner::class)
class EditorContentTest {
    @After
    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun nodes(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { nodes(it) }

    /** Composes the overlay bar in a full-size box; gives its clickable nodes. */
    private fun compose(hidden: Boolean, onClose: () -> Unit): List<SemanticsNode> {
        // The overlay's hidden flag and its close callback go through OverlayUiState and
        // OverlayActions.
        val content = EditorContent(5, mutableStateOf(OverlayUiState(OverlayContent(hidden))), OverlayActions(onClose))
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        // The content is invoked with the Box's scope as its receiver and zero padding.
        activity.setContent { Box(Modifier.fillMaxSize()) { content.invoke(this, PaddingValues(0.dp), currentComposer, 0) } }
        idle()
        val root = CameraScreenReader.find(activity.window.decorView, ViewRootForTest::class.java)!!
        // The bar sits at the bottom of the box, so the view is given a fixed size before the tree
        // is read.
        val view = root.view
        // Marks the view as needing layout, so the measure below is not skipped as unchanged.
        view.forceLayout()
        view.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY))
        view.layout(0, 0, 400, 800)
        idle()
        // Only nodes with an OnClick action are returned, so the count reflects the bar's buttons.
        return nodes(root.semanticsOwner.unmergedRootSemanticsNode).filter { it.config.getOrNull(SemanticsActions.OnClick) != null }
    }

    /** The bar's close button calls the overlay's onClose. */
    @Test
    fun theOverlayBarsCloseButtonCallsOnClose() {
        var closed = 0
        val buttons = compose(hidden = false) { closed++ }
        // The visible bar has exactly one clickable node, its close button.
        assertEquals(1, buttons.size)
        buttons[0].config[SemanticsActions.OnClick].action!!.invoke()
        // One click calls onClose exactly once.
        assertEquals(1, closed)
    }

    /** A hidden overlay content composes no bar. */
    @Test
    fun aHiddenOverlayShowsNoBar() {
        // With hidden set, no clickable node appears at all.
        assertEquals(0, compose(hidden = true) {}.size)
    }
}
