/*
 * Composes four widgets in one column and checks them through the unmerged semantics tree. The
 * nodes helper flattens that tree in depth-first order, parent before children, so both the texts
 * and the clickable nodes come out in layout order. The click helper invokes each OnClick action
 * directly and idles, and the order of the recorded runs proves which action each click reached.
 */
package ui.widgets

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import app.camera.CameraScreenReader
import app.coroutine2.BlockOps
import app.coroutine2.ColorButtons
import app.fill.ColorSource
import app.textview.LazyKt
import app.ui.compose4.ContentHostBase
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The widgets in their compiled form: each shows its label or state, and a tap runs its action. */
@RunWith(RobolectricTestRunner::class)
class WidgetsTest {
    /**
     * JUnit creates one activity for each test instance.
     */
    private val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()

    @After
    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Defaults to the root of the attached Compose view; each call returns a fresh list.
     */
    private fun nodes(node: SemanticsNode = CameraScreenReader.find(activity.window.decorView, ViewRootForTest::class.java)!!
        .semanticsOwner.unmergedRootSemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { nodes(it) }

    /**
     * Idling after each click lets any recomposition or posted work finish before the next click.
     */
    private fun click(node: SemanticsNode) {
        node.config[SemanticsActions.OnClick].action!!.invoke()
        idle()
    }

    @Test
    fun theWidgetsShowTheirLabelsAndATapRunsTheirActions() {
        val runs = ArrayList<String>()
        // A colour source that always returns the same packed colour value.
        val red = object : ColorSource { override fun getColor() = 0xffff0000_00000000uL.toLong() }
        activity.setContent {
            Column {
                ColorButtons.ColorButton(red, Modifier, true, true, { runs += "colour" }, 2f, 32f, currentComposer, 0, 0)
                BlockOps.PaddedBlock({ runs += "block" }, Modifier, RoundedCornerShape(4), "Apply", 0xff0000ff_00000000uL.toLong(),
                    true, PaddingValues(), currentComposer, 0, 0)
                LazyKt.InlineText(Modifier, "Inline", emptyMap<String, Any>(), TextStyle(), 0xff000000_00000000uL.toLong(), FontWeight.Bold,
                    currentComposer, 0, 0)
                // The two callbacks record "close" and "done", so the clicks show which action was
                // run.
                ContentHostBase.ContentHostLayout(Modifier, { runs += "close" }, { runs += "done" }, 4f,
                    { _: Any?, _: Any?, _: Any? -> }, currentComposer, 0, 0)
            }
        }
        idle()
        val texts = nodes().flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty().map { text -> text.text } }
        // Only the block's label and the inline text expose Text; the colour button and the host
        // show none.
        assertEquals(listOf("Apply", "Inline"), texts)
        val clickable = nodes().filter { SemanticsActions.OnClick in it.config }
        // Among the clickable nodes, exactly one carries a Selected state, and it is true.
        assertEquals(listOf(true), clickable.mapNotNull { it.config.getOrNull(SemanticsProperties.Selected) })
        clickable.forEach { click(it) }
        // Four clickable nodes in tree order, each running its own action exactly once.
        assertEquals(listOf("colour", "block", "close", "done"), runs)
    }
}
