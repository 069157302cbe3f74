/*
 * Drives the design editor activity under Robolectric through its Compose semantics tree and
 * checks the engine's blocks through BlockNativeApi. start launches the activity with a preset,
 * waits for loading to end and selects the page. tap and enabled search the tree for a label, and
 * ask turns a callback-style engine call into a return value. The tests add library assets and
 * undo and redo them, set a video page's duration and playhead before adding a sticker, and
 * confirm that Close asks after an edit.
 */
package editorui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.view.View
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.camera.CameraScreenReader
import editor.EditorSession
import editor.InputText
import java.util.concurrent.TimeUnit
import ly.img.editor.flutter.plugin.activity.EditorActivity
import ly.img.engine.internal.api.NativeCallback
import ly.img.engine.internal.api.block.BlockNativeApi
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

/**
 * The design editor's history from EditorActivity's start behind the licence check: a library asset
 * added by a tap is a new selected block and one undo step (the top bar's Undo and Redo), in a video
 * scene it lands at the playhead; after an edit the top bar's Close asks to confirm.
 */
@RunWith(RobolectricTestRunner::class)
class EditorHistoryJobsTest {
    /**
     * Runs what is still queued on the main looper after each test, so posted work does not spill
     * into teardown.
     */
    @After
    fun idleMainLooper() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Runs after each test; afterAFormatCasingChangeOrACropRotateCloseAsks also calls it between
     * its two starts.
     */
    @After
    fun stopTheConfigsEngine() = examples.DesignEditorExport.stopTheConfigsEngine()

    private lateinit var activity: EditorActivity

    /**
     * Idles for up to 200 ms, then forces the Compose root view to be measured and laid out again
     * at its current size, because no platform frame does this here. It then idles again, so the
     * work the layout posts has run before the tree is read.
     */
    private fun idle() {
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS)
        val view = CameraScreenReader.find(activity.window.decorView, ViewRootForTest::class.java)!!.view
        view.forceLayout()
        view.measure(View.MeasureSpec.makeMeasureSpec(view.width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(view.height, View.MeasureSpec.EXACTLY))
        view.layout(view.left, view.top, view.right, view.bottom)
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS)
    }

    /**
     * A new provider is made on every access, so the model always comes from the store of the
     * activity that start built most recently.
     */
    private val controller get() = androidx.lifecycle.ViewModelProvider(
        activity.viewModelStore, object : androidx.lifecycle.ViewModelProvider.Factory {},
    ).get(app.editor.state.EditorViewModel::class.java)

    private val engineId get() = controller.engine.getEngineId()

    /**
     * Ignores results and rethrows failures, so a failed engine call made through it fails the
     * test.
     */
    private val done = object : NativeCallback {
        override fun onResult(result: Any?) {}
        override fun onFailure(message: String) = throw IllegalStateException(message)
    }

    /** The editor of the preset, started as an app starts it, its scene loaded and its page selected through the engine. */
    private fun start(preset: InputText = InputText.DESIGN) {
        examples.DesignEditorExport.behindTheLicenceCheck(RuntimeEnvironment.getApplication())
        val intent = Intent(RuntimeEnvironment.getApplication(), EditorActivity::class.java).putExtras(Bundle().apply {
            putParcelable("intent_extra_config_cesdk", EditorSession("", "user", examples.DesignEditorExport.assetsBaseUri()))
            putParcelable("intent_extra_preset_cesdk", preset)
        })
        activity = Robolectric.buildActivity(EditorActivity::class.java, intent).setup().get()
        // Waits for at most 10 s of real time; if loading never ends, the loop stops at the
        // deadline and the test carries on.
        val deadline = System.currentTimeMillis() + 10_000
        while (controller.isLoading.value as Boolean && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
        // The sheet's first settled (hidden) offset reaches the editor after a debounce that runs in real time.
        Thread.sleep(50)
        // Selected before the final idle, so the layout done there already reflects the page
        // selection.
        BlockNativeApi.setSelected(engineId, page(), true, done)
        idle()
    }

    /**
     * Only a result delivered before request returns is captured; a callback that runs later
     * leaves null. A failure throws out of request.
     */
    private fun ask(request: (NativeCallback) -> Unit): Any? {
        var answer: Any? = null
        request(object : NativeCallback {
            override fun onResult(result: Any?) { answer = result }
            override fun onFailure(message: String) = throw IllegalStateException(message)
        })
        return answer
    }

    private fun page() = BlockNativeApi.findAllOfType(engineId, "//ly.img.ubq/page").first()

    private fun graphics() = BlockNativeApi.findAllOfType(engineId, "//ly.img.ubq/graphic")

    private fun root() = CameraScreenReader.root(activity)

    /**
     * Collects from the node and every descendant, so a container matches any label found below
     * it.
     */
    private fun descriptions(node: SemanticsNode): List<String> =
        node.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() + node.children.flatMap { descriptions(it) }

    private fun texts(node: SemanticsNode): List<String> =
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + node.children.flatMap { texts(it) }

    /** Taps the innermost clickable node that the label describes or that shows it, then idles. */
    private fun tap(label: String, node: SemanticsNode = root()): Boolean {
        // Children are tried first, so the innermost matching clickable node is tapped rather than
        // a container that merely holds the label. The first success stops the search.
        if (node.children.any { tap(label, it) }) return true
        val onClick = node.config.getOrNull(SemanticsActions.OnClick) ?: return false
        // idle runs only after a label match. A node whose action is absent or returns false
        // reports false, and the search then moves up to its parent.
        return (label in descriptions(node) || label in texts(node)) && (onClick.action?.invoke() ?: false).also { idle() }
    }

    /**
     * Matches on content descriptions only, and checks the outer node first, so the first
     * clickable node in depth-first order whose subtree carries the label decides. When nothing
     * matches the result is false.
     */
    private fun enabled(label: String, node: SemanticsNode = root()): Boolean =
        if (node.config.getOrNull(SemanticsActions.OnClick) != null && label in descriptions(node)) SemanticsProperties.Disabled !in node.config
        else node.children.any { enabled(label, it) }

    /** Elements → the library asset described by [label]. */
    private fun addFromElements(label: String) {
        assertTrue(tap("Elements"))
        assertTrue(tap(label))
    }

    @Test
    fun aShapeFromElementsIsANewSelectedBlockThatUndoRemovesAndRedoBringsBack() {
        start()
        // Loading the scene and selecting the page leave nothing to undo.
        assertFalse(enabled("Undo"))
        addFromElements("Star")
        val star = graphics().single()
        assertEquals(true, ask { BlockNativeApi.isSelected(engineId, star, it) })
        // The cast accepts null, so an empty selection gives null and fails against star.
        assertEquals(star, (controller.selectedBlock.value as app.editor.OnReplaceBlock?)?.designBlock)
        // The message is the list of shown texts, so a failure prints what the screen held.
        assertTrue(CameraScreenReader.texts(activity).toString(), "Adjustments" in CameraScreenReader.texts(activity))
        assertTrue(enabled("Undo"))
        assertTrue(tap("Undo"))
        assertTrue(graphics().isEmpty())
        assertTrue(tap("Redo"))
        assertEquals(listOf(star), graphics())

        addFromElements("Ellipse")
        // Two undos remove the ellipse and then the star, so each add is exactly one history step,
        // and after both Undo is disabled again.
        assertEquals(2, graphics().size)
        assertTrue(tap("Undo"))
        assertEquals(listOf(star), graphics())
        assertTrue(tap("Undo"))
        assertTrue(graphics().isEmpty())
        assertFalse(enabled("Undo"))
    }

    @Test
    fun inTheVideoSceneAStickerLandsInTheTimelineAtThePlayhead() {
        start(InputText.VIDEO)
        // The timeline's state: a page of 6 s, the playhead at 2 s.
        val page = page()
        // setPlaybackTime takes no callback, unlike setDuration.
        BlockNativeApi.setDuration(engineId, page, 6.0, done)
        BlockNativeApi.setPlaybackTime(engineId, page, 2.0)
        // The set taken before the add lets the subtraction find the new block even if the scene
        // already holds graphics; single fails if none or several were added.
        val before = graphics().toSet()
        addFromElements("Sun")
        val sun = (graphics() - before).single()
        assertEquals(page, ask { BlockNativeApi.getParent(engineId, sun, it) })
        // The sticker's time offset equals the 2 s playhead, and 6 − 2 = 4 s are left for its
        // duration.
        assertEquals(2.0, ask { BlockNativeApi.getTimeOffset(engineId, sun, it) })
        // The asset gives no duration (5 s): it lasts the 4 s left after the playhead.
        assertEquals(4.0, ask { BlockNativeApi.getDuration(engineId, sun, it) })
        assertEquals(true, ask { BlockNativeApi.isSelected(engineId, sun, it) })
    }

    /** The dialog's clickable node that shows [label], none while no dialog shows. */
    private fun dialogButton(label: String): SemanticsNode? {
        // Only the latest dialog counts, and only while it shows, so after a dismissal the result
        // is null.
        val dialog = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } ?: return null
        fun clickable(node: SemanticsNode): List<SemanticsNode> =
            listOfNotNull(node.takeIf { SemanticsActions.OnClick in it.config }) + node.children.flatMap { clickable(it) }
        // The unmerged tree keeps each button's text in its own child nodes; texts walks the
        // subtree, so the first clickable node in depth-first order that holds the label is
        // returned.
        val root = CameraScreenReader.find(dialog.window!!.decorView, ViewRootForTest::class.java)!!.semanticsOwner.unmergedRootSemanticsNode
        return clickable(root).firstOrNull { label in texts(it) }
    }

    /** After an edit the top bar's Close asks: "Keep editing" keeps the editor open, "Close" closes it with no result. */
    private fun closeAsks() {
        assertTrue(tap("Close editor"))
        assertFalse(activity.isFinishing)
        // Keep editing dismisses the dialog, so right after it no Close button is found and the
        // activity stays open.
        assertTrue(dialogButton("Keep editing")!!.config[SemanticsActions.OnClick].action!!())
        idle()
        assertEquals(null, dialogButton("Close"))
        assertFalse(activity.isFinishing)
        assertTrue(tap("Close editor"))
        // This is the dialog's Close, not the top bar's Close editor; after it the activity
        // finishes with RESULT_CANCELED, meaning no result was set.
        assertTrue(dialogButton("Close")!!.config[SemanticsActions.OnClick].action!!())
        idle()
        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).resultCode)
    }

    @Test
    fun afterAFormatCasingChangeOrACropRotateCloseAsks() {
        start()
        // The design preset is expected to hold exactly one text block.
        val text = BlockNativeApi.findAllOfType(engineId, "//ly.img.ubq/text").single()
        // The page is unselected before the text is selected, so the inspector shows the text's
        // tools, including Format.
        BlockNativeApi.setSelected(engineId, page(), false, done)
        BlockNativeApi.setSelected(engineId, text, true, done)
        idle()
        assertTrue(tap("Format"))
        assertTrue(tap("AG"))
        // The casing is read back from the engine, so the check does not depend on what the UI
        // shows.
        assertEquals("UPPERCASE", ask { BlockNativeApi.getString(engineId, text, "text/case", it) })
        closeAsks()
        // @After runs only once at the end, so the engine is stopped here before the second start
        // builds a new activity.
        stopTheConfigsEngine()

        start()
        assertTrue(tap("Crop"))
        assertTrue(tap("Rotate"))
        // An enabled Undo shows that the rotate made a history step, which the Close prompt in
        // closeAsks relies on.
        assertTrue(enabled("Undo"))
        closeAsks()
    }
}
