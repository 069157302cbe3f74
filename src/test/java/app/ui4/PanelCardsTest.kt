/*
 * Robolectric tests that compose two stored panel contents inside the Material3 slot that takes
 * them. One is a button label inside a Button, the other a gradient card's content inside a Card.
 * Each is cast to the slot's scoped function type with asContent, composed in the activity, and
 * expected to show the single text "Add".
 */
package app.ui4

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.camera.CameraScreenReader
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The panels' compiled button label and card: each shows its label in the button or card that holds it. */
@RunWith(RobolectricTestRunner::class)
class PanelCardsTest {
    private val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()

    @After
    fun idleCompose() {
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))

    /**
     * The unmerged semantics root of the activity's Compose view; it throws if no Compose root is
     * found.
     */
    private fun root() = CameraScreenReader.find(activity.window.decorView, ViewRootForTest::class.java)!!.semanticsOwner.unmergedRootSemanticsNode

    private fun nodes(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { nodes(it) }

    // A compiled lambda is handed on as the slot's function type (a checked cast would take its arity as 2).
    @Suppress("UNCHECKED_CAST")
    private fun <T> Any.asContent(): T = this as T

    /**
     * Text property of every node in pre-order; nodes without text add nothing.
     */
    private fun texts() = nodes(root()).flatMap { it.config.getOrNull(SemanticsProperties.Text)?.map { text -> text.text } ?: emptyList() }

    @Test
    fun aButtonsLabelLambdaShowsItsLabel() {
        // The stored label is passed as the Button's RowScope content.
        val label: @Composable RowScope.() -> Unit = LabelLambdas.buttonLabelLambda.asContent()
        // The click is a no-op; only the label's text is checked.
        activity.setContent { Button(onClick = {}, content = label) }
        idle()
        assertEquals(listOf("Add"), texts())
    }

    @Test
    fun aGradientCardShowsItsCaptionInACard() {
        // The card's stored content is passed as the Card's ColumnScope content.
        val card: @Composable ColumnScope.() -> Unit = GradientCardContent.GRADIENT_CARD.asContent()
        activity.setContent { Card(content = card) }
        idle()
        // The card shows a single text, "Add".
        assertEquals(listOf("Add"), texts())
    }
}
