/*
 * Composes a CardLambda inside a Column in a fresh ComponentActivity and checks its semantics: the
 * texts shown and what its click actions hand to the callback. show() sets the content, idles the
 * main looper so composition runs, and finds the Compose root through CameraScreenReader.find to
 * read the unmerged semantics tree. nodes() flattens that tree depth-first and texts() collects
 * Text values in that order. click() invokes the OnClick action of the first clickable node whose
 * subtree shows the text, then idles again.
 */
package app.actions2

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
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

/** The card lambda composed in a column as a card's content: its button, divider and body. */
@RunWith(RobolectricTestRunner::class)
class CardLambdaTest {
    @After
    fun idleMainLooper() = shadowOf(Looper.getMainLooper()).idle()

    private fun show(content: @Composable () -> Unit): SemanticsNode {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent(content = content)
        shadowOf(Looper.getMainLooper()).idle()
        return (CameraScreenReader.find(activity.window.decorView, ViewRootForTest::class.java) as ViewRootForTest)
            .semanticsOwner.unmergedRootSemanticsNode
    }

    private fun nodes(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { nodes(it) }

    private fun texts(root: SemanticsNode) =
        nodes(root).flatMap { n -> n.config.getOrElse(SemanticsProperties.Text) { emptyList() }.map { it.text } }

    private fun click(root: SemanticsNode, text: String) {
        // texts(it) covers the node's whole subtree, so the first match in depth-first order can
        // be a clickable ancestor of the label rather than the label itself.
        val node = nodes(root).first { it.config.contains(SemanticsActions.OnClick) && text in texts(it) }
        node.config[SemanticsActions.OnClick].action!!.invoke()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun theCardShowsItsButtonAndBodyAndHandsOnTheirClicks() {
        val clicks = mutableListOf<Any?>()
        val card = CardLambda(true, { clicks.add(it) }, 2, true)
        val root = show { Column { card.invoke(this, currentComposer, 0) } }
        // Built with 2, the body shows "3". The button click hands on Unit, and the body click
        // hands on 2, not the 3 shown on screen.
        assertEquals(listOf("Add", "3"), texts(root))
        click(root, "Add")
        click(root, "3")
        assertEquals(listOf<Any?>(Unit, 2), clicks)
    }

    @Test
    fun theBodyNeedsTheDividerFlagAndTheButtonTheLabelFlag() {
        val noBody = show { Column { CardLambda(true, { it }, 0, false).invoke(this, currentComposer, 0) } }
        assertEquals(listOf("Add"), texts(noBody))
        val noButton = show { Column { CardLambda(false, { it }, 4, true).invoke(this, currentComposer, 0) } }
        assertEquals(listOf("5"), texts(noButton))
    }
}
