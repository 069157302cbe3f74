package app.editor2

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import app.camera.CameraScreenReader
import editor.EditorSession
import editor.InputText
import java.util.concurrent.TimeUnit
import ly.img.editor.flutter.plugin.activity.EditorActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class EditorStateDialogsTest {
    @After
    fun idleMainLooper() = shadowOf(android.os.Looper.getMainLooper()).idle()

    private fun idle() = ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS)

    /** The nodes under [node] that show a text, each as its text. */
    private fun nodes(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { nodes(it) }

    private fun text(node: SemanticsNode) = node.config.getOrElse(SemanticsProperties.Text) { emptyList() }.joinToString()

    /** The texts of the dialog that shows, none when none does. */
    private fun dialog(): List<SemanticsNode> {
        val dialog = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } ?: return emptyList()
        val root = CameraScreenReader.find(dialog.window!!.decorView as View, ViewRootForTest::class.java)!!
        return nodes(root.semanticsOwner.unmergedRootSemanticsNode)
    }

    private fun click(label: String) {
        val button = dialog().first { SemanticsActions.OnClick in it.config && nodes(it).any { n -> text(n) == label } }
        button.config[SemanticsActions.OnClick].action!!.invoke()
        idle()
    }

    /** The engine of the config's key stops again after each test. */
    @org.junit.After
    fun stopTheConfigsEngine() = examples.DesignEditorExport.stopTheConfigsEngine()

    private fun start(): Pair<EditorActivity, app.editor.state.EditorViewModel> {
        // The editor's canvas starts the config's engine behind its licence check (no key ships): the start begins behind it.
        examples.DesignEditorExport.behindTheLicenceCheck(RuntimeEnvironment.getApplication())
        val intent = Intent(RuntimeEnvironment.getApplication(), EditorActivity::class.java).putExtras(Bundle().apply {
            putParcelable("intent_extra_config_cesdk", EditorSession("", "user", examples.DesignEditorExport.assetsBaseUri()))
            putParcelable("intent_extra_preset_cesdk", InputText.DESIGN)
        })
        val activity = Robolectric.buildActivity(EditorActivity::class.java, intent).setup().get()
        idle()
        return activity to androidx.lifecycle.ViewModelProvider(
            activity.viewModelStore, object : androidx.lifecycle.ViewModelProvider.Factory {},
        ).get(app.editor.state.EditorViewModel::class.java)
    }

    /** An error of the editor (ErrorState) shows its message with a close, which closes the editor. */
    @Test
    fun theErrorDialogShowsTheErrorAndClosesTheEditor() {
        val (activity, controller) = start()
        controller.onEvent(ErrorState(IllegalStateException("no engine")))
        idle()
        assertEquals(listOf("no engine", "Something went wrong.", "Retry", "Close"), dialog().map { text(it) }.filter { it.isNotEmpty() })
        click("Close")
        assertTrue(activity.isFinishing)
    }

    /** The error dialog's error screen (app.ui.error.ErrorScreen): its retry sends the retry event and keeps the editor open. */
    @Test
    fun theErrorScreensRetrySendsTheRetryEvent() {
        val (activity, controller) = start()
        val sent = ArrayList<Any?>()
        controller.eventHandlers.entries[events.RetryEvent::class] = { sent.add(it) }
        controller.onEvent(ErrorState(IllegalStateException("no engine")))
        idle()
        click("Retry")
        assertEquals(listOf(events.RetryEvent()), sent)
        assertFalse(activity.isFinishing)
    }

    /**
     * The preset's overlay (EditorStateRenderer over the screen's state): a close with unsaved
     * changes (SavedState, sent to the editor's view model) opens the close confirmation with its
     * labels; "Keep editing" hides it and leaves the editor open, "Close" closes the editor.
     */
    @Test
    fun theCloseConfirmationKeepsEditingOrClosesTheEditor() {
        val (activity, controller) = start()
        assertTrue(dialog().isEmpty())

        controller.onEvent(SavedState.INSTANCE)
        idle()
        val texts = dialog().map { text(it) }.filter { it.isNotEmpty() }
        println("The close confirmation shows " + texts)
        assertEquals(listOf("Close the editor?", "Your changes will be lost.", "Keep editing", "Close"), texts)

        click("Keep editing")
        assertTrue(dialog().isEmpty())
        assertFalse(activity.isFinishing)

        controller.onEvent(SavedState.INSTANCE)
        idle()
        click("Close")
        assertTrue(activity.isFinishing)
    }
}
