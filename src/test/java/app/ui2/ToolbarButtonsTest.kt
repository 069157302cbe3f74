/*
 * Each test composes buttons in a Row on one activity. The show overloads compose the content,
 * idle, and return every node with an OnClick action from the unmerged semantics tree, in
 * pre-order. click invokes a node's action and idles. Every button gets the same send lambda,
 * which records its argument, so each test checks how many clickables appeared and which events
 * their clicks sent, in order.
 */
package app.ui2

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.camera.CameraScreenReader
import app.editor.OnBack
import app.editor.OnExport
import app.editor.OnRedo
import app.editor.OnUndo
import app.editor.TogglePreviewMode
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The editor's toolbar buttons and close buttons, composed as their callers hand them on: each click sends its event. */
@RunWith(RobolectricTestRunner::class)
class ToolbarButtonsTest {
    /**
     * JUnit builds a new instance for each test, so each test gets its own activity and its own
     * empty sent list.
     */
    private val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
    private val sent = ArrayList<Any?>()
    private val send: (Any?) -> Any? = { sent.add(it) }

    @After
    fun idleCompose() {
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun show(vararg contents: (Composer, Int) -> Unit): List<SemanticsNode> = show {
        val composer = currentComposer
        // Each raw lambda is composed in turn with the same composer and changed flags of 0, all
        // in one Row.
        contents.forEach { it.invoke(composer, 0) }
    }

    private fun show(content: @Composable RowScope.() -> Unit): List<SemanticsNode> {
        activity.setContent { Row { content() } }
        shadowOf(Looper.getMainLooper()).idle()
        // The !! fails the test if no Compose root is found under the decor view.
        val root = CameraScreenReader.find(activity.window.decorView, ViewRootForTest::class.java)!!.semanticsOwner.unmergedRootSemanticsNode
        fun clickable(node: SemanticsNode): List<SemanticsNode> =
            (if (node.config.getOrNull(SemanticsActions.OnClick) != null) listOf(node) else emptyList()) + node.children.flatMap { clickable(it) }
        return clickable(root)
    }

    private fun click(node: SemanticsNode) {
        node.config[SemanticsActions.OnClick].action!!.invoke()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun aToolbarButtonSendsItsNewCheckedStateAndHidesWhileNotVisible() {
        val buttons = show(
            ToolbarContent(0, 0, Icons.Filled.Add, send, true, false, true),
            ToolbarContent(0, 1, Icons.Filled.Add, send, true, true, true),
            ToolbarContent(0, 0, Icons.Filled.Add, send, true, false, false),
        )
        // The third button, with false as its last argument, is left out. The first, with false as
        // its sixth argument, sends true, and the second, with true there, sends false.
        assertEquals(2, buttons.size)
        buttons.forEach { click(it) }
        assertEquals(listOf<Any?>(true, false), sent)
    }

    @Test
    fun eachCloseButtonSendsBackAndIsLeftOutWhenSet() {
        val buttons = show(
            ButtonContent(false, send, 0, Icons.Filled.Add, 0),
            ButtonContent(false, send, 0, Icons.Filled.Add, 1),
            ButtonContent(false, send, 0, Icons.Filled.Add, 2),
            ButtonContent(true, send, 0, Icons.Filled.Add, 0),
        )
        // The button with true as its first argument is left out, and the other three all carry
        // "Close editor" whatever their last argument, 0, 1 or 2.
        assertEquals(3, buttons.size)
        fun descriptions(node: SemanticsNode): List<String> =
            (node.config.getOrNull(SemanticsProperties.ContentDescription) ?: emptyList()) + node.children.flatMap { descriptions(it) }
        assertEquals(List(3) { "Close editor" }, buttons.flatMap { descriptions(it) })
        buttons.forEach { click(it) }
        assertEquals(List(3) { OnBack.INSTANCE }, sent)
    }

    @Test
    fun theTopBarsSendUndoRedoThePreviewToggleAndExport() {
        val buttons = show {
            val composer = currentComposer
            TopBarContent(0, 0, send, false, true, true).invoke(this, composer, 0)
            TopBarContent(0, 1, send, true, true, true).invoke(this, composer, 0)
        }
        // The first top bar gives four buttons and the second two. Pre-order clicking sends undo,
        // redo, TogglePreviewMode(true) for a fourth argument of false, and export from the first,
        // then TogglePreviewMode(false) for true and export from the second.
        assertEquals(6, buttons.size)
        buttons.forEach { click(it) }
        assertEquals(
            listOf(OnUndo.INSTANCE, OnRedo.INSTANCE, TogglePreviewMode(true), OnExport.INSTANCE, TogglePreviewMode(false), OnExport.INSTANCE),
            sent,
        )
    }
}
