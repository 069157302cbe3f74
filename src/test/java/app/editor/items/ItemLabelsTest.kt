/*
 * Composes one item label lambda in a bare Robolectric activity and reads back the strings that
 * its semantics tree exposes as Text. texts() runs the whole path: it builds and sets up the
 * activity, sets the content, and idles the main looper so the first composition runs. It then
 * finds the ViewRootForTest under the decor view and walks the unmerged semantics tree. The @After
 * idle drains whatever is still posted.
 */
package app.editor.items

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import app.camera.CameraScreenReader
import kotlin.time.Duration.Companion.seconds
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The item lists' labels (app.editor.items): an entry's value label shows its duration as the
 * timeline's labels do ("m:ss"), and a text label shows its text.
 */
@RunWith(RobolectricTestRunner::class)
class ItemLabelsTest {
    @After
    fun idleMainLooper() = shadowOf(Looper.getMainLooper()).idle()

    private fun texts(content: @Composable () -> Unit): List<String> {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent(content = content)
        shadowOf(Looper.getMainLooper()).idle()
        val root = (CameraScreenReader.find(activity.window.decorView, ViewRootForTest::class.java) as ViewRootForTest)
            .semanticsOwner.unmergedRootSemanticsNode
        // Pre-order walk: each node comes before its children, so the texts keep the tree's order.
        fun nodes(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { nodes(it) }
        // A node without a Text property adds nothing, and a node with several text entries adds
        // each of them.
        return nodes(root).flatMap { n -> n.config.getOrElse(SemanticsProperties.Text) { emptyList() }.map { it.text } }
    }

    @Test
    fun theValueLabelShowsTheDurationAndTheTextLabelItsText() {
        // 65 s in nanoseconds, shifted one bit left, is the raw value the lambda takes. 65 s is 1
        // minute 5 seconds, so the label is "1:05" with zero-padded seconds.
        val duration = 65.seconds.inWholeNanoseconds shl 1
        assertEquals(listOf("1:05"), texts { DelegatingLambda(duration, Modifier, 0).invoke(currentComposer, 0) })
        assertEquals(listOf("Clip"), texts { DelegatingLambda("Clip", Color.Black.value.toLong(), 0).invoke(currentComposer, 0) })
    }
}
