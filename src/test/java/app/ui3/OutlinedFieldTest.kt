/*
 * Robolectric test of TextFieldWrapper, an outlined text field. The test composes the field with a
 * placeholder and a TextFieldValue held in snapshot state. It then edits the field through its
 * SetText semantics action and checks that the new text reaches both the state and the shown
 * field. The semantics helpers flatten the unmerged tree, so each node's own Text and actions are
 * read.
 */
package app.ui3

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import app.camera.CameraScreenReader
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A panel's outlined text field (through its restart, TextFieldWrapper): it shows its placeholder, and an edit reaches the value it edits. */
@RunWith(RobolectricTestRunner::class)
class OutlinedFieldTest {
    /**
     * JUnit creates a new test instance for each test, so each test gets its own activity.
     */
    private val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()

    @After
    fun idleCompose() {
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Advances the looper clock by 20 ms, so delayed frame work runs as well as tasks that are
     * already due.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))

    private fun root() = CameraScreenReader.find(activity.window.decorView, ViewRootForTest::class.java)!!.semanticsOwner.unmergedRootSemanticsNode

    /**
     * Pre-order flattening: a node comes before its children, so texts keep their on-screen tree
     * order.
     */
    private fun nodes(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { nodes(it) }

    /**
     * Collects the Text property of every node; a node without one contributes nothing.
     */
    private fun texts() = nodes(root()).flatMap { it.config.getOrNull(SemanticsProperties.Text)?.map { text -> text.text } ?: emptyList() }

    @Test
    fun theFieldShowsItsPlaceholderAndAnEditReachesItsValue() {
        val name = mutableStateOf(TextFieldValue(""))
        val hint: @Composable () -> Unit = { Text("Name") }
        @Suppress("UNCHECKED_CAST")
        val placeholder = (hint as Any) as (Composer, Int) -> Unit
        activity.setContent {
            // Remembered so a recomposition keeps the same interaction source.
            val interactions = remember { MutableInteractionSource() }
            // The value change writes back into name, which recomposes the field with the edited
            // value.
            TextFieldWrapper(
                name.value, { name.value = it as TextFieldValue }, { }, Modifier, placeholder, null, null, VisualTransformation.None,
                true, 1, interactions, RoundedCornerShape(4.dp), OutlinedTextFieldDefaults.colors(), 0, 0, 0,
            ).invoke(currentComposer, 0)
        }
        idle()
        // On failure, the assertion message lists every text that was found.
        assertTrue(texts().toString(), "Name" in texts())
        // Searched again on each call because the semantics nodes are rebuilt after recomposition.
        fun field() = nodes(root()).first { it.config.getOrNull(SemanticsActions.SetText) != null }
        // Sets the text the way an input method would, going through the field's own change
        // callback.
        field().config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("Ada"))
        idle()
        assertEquals("Ada", name.value.text)
        // The field shows the new value, and the placeholder is gone.
        assertEquals("Ada", field().config[SemanticsProperties.EditableText].text)
        // No Text nodes remain: the placeholder is gone, and the field's content appears only
        // under EditableText.
        assertEquals(emptyList<String>(), texts())
    }
}
