/*
 * Runs the editor activity with the VIDEO preset under Robolectric and checks its timeline in two
 * ways: through the Compose semantics tree and through the view model's timeline controller. The
 * helpers read the screen without a drawn frame. idle forces a measure and layout between two
 * looper runs, and idleUntil repeats that until a condition holds. tap, tagged and descriptions
 * walk the semantics tree depth first, and clips reads the controller's data source. The one test
 * waits for loading to end and for the controller to exist before it touches the timeline.
 */
package editorui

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
import app.track.PageRef
import app.ui.compose5.PageModel
import app.model.PageKind
import ly.img.engine.internal.api.block.BlockNativeApi
import editor.EditorSession
import editor.InputText
import java.util.concurrent.TimeUnit
import time.Duration2
import kotlin.time.DurationUnit
import ly.img.editor.flutter.plugin.activity.EditorActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/** The VIDEO preset's timeline under the canvas, from EditorActivity's start behind the licence check. */
@RunWith(RobolectricTestRunner::class)
class EditorTimelineTest {
    /**
     * Drains main-looper work that a test left queued, so none of it runs into the next test.
     */
    @After
    fun idleMainLooper() = shadowOf(Looper.getMainLooper()).idle()

    @After
    fun stopTheConfigsEngine() = examples.DesignEditorExport.stopTheConfigsEngine()

    private lateinit var activity: EditorActivity

    /**
     * Lays the root out again at its current size with exact specs, then runs the work that this
     * layout posted.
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
     * Polls for up to 10 s and returns quietly on timeout, so the assertion that follows reports
     * the failure.
     */
    private fun idleUntil(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < deadline) {
            idle()
            Thread.sleep(5)
        }
    }

    /**
     * Reads the model from the activity's own store, so the test sees the editor's instance.
     */
    private val controller get() = androidx.lifecycle.ViewModelProvider(
        activity.viewModelStore, object : androidx.lifecycle.ViewModelProvider.Factory {},
    ).get(app.editor.state.EditorViewModel::class.java)

    private fun descriptions(node: SemanticsNode = CameraScreenReader.root(activity)): List<String> =
        node.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() + node.children.flatMap { descriptions(it) }

    /**
     * Clicks the outermost clickable node whose subtree carries the label. It checks the node
     * before its children and returns false when no node matches or the action is null.
     */
    private fun tap(label: String, node: SemanticsNode = CameraScreenReader.root(activity)): Boolean {
        val onClick = node.config.getOrNull(SemanticsActions.OnClick)
        if (onClick != null && label in descriptions(node)) return onClick.action?.invoke() ?: false
        return node.children.any { tap(label, it) }
    }

    /**
     * Collects every node in the subtree whose test tag equals the tag, parent before children.
     */
    private fun tagged(tag: String, node: SemanticsNode = CameraScreenReader.root(activity)): List<SemanticsNode> =
        (if (node.config.getOrNull(SemanticsProperties.TestTag) == tag) listOf(node) else emptyList()) + node.children.flatMap { tagged(tag, it) }

    /** The timeline's clips, each as its block, kind and length in seconds. */
    private fun clips() = controller.timelineController!!.dataSource.getTimeline().flatMap { (it as PageRef).blocks }
        .map { (it as PageModel).let { clip -> Triple(clip.id, clip.kind, Duration2.toDouble(clip.duration, DurationUnit.SECONDS)) } }

    /**
     * The timeline shows under the canvas with the scene's clips (its header expands it); a sticker
     * added from Elements appears in it with its duration (5 s: the sticker gives none).
     */
    @Test
    fun theVideoTimelineShowsTheScenesClipsAndAnAddedSticker() {
        examples.DesignEditorExport.behindTheLicenceCheck(RuntimeEnvironment.getApplication())
        val intent = Intent(RuntimeEnvironment.getApplication(), EditorActivity::class.java).putExtras(Bundle().apply {
            putParcelable("intent_extra_config_cesdk", EditorSession("", "user", examples.DesignEditorExport.assetsBaseUri()))
            putParcelable("intent_extra_preset_cesdk", InputText.VIDEO)
        })
        activity = Robolectric.buildActivity(EditorActivity::class.java, intent).setup().get()
        // Both conditions are needed, because the timeline controller can still be null after
        // loading ends.
        idleUntil { !(controller.isLoading.value as Boolean) && controller.timelineController != null }
        // The sheet's first settled (hidden) offset reaches the editor after a debounce that runs in real time.
        Thread.sleep(50)
        // Before the header is expanded, no track row is shown.
        assertTrue(tagged("trackRow").isEmpty())
        assertTrue(CameraScreenReader.click(activity, "+"))
        idle()
        // The scene's greeting text is the timeline's one clip, in a track row under the ruler.
        val text = BlockNativeApi.findAllOfType(controller.engine.getEngineId(), "//ly.img.ubq/text").single()
        // Compares only block and kind; the ruler labels on the next lines cover the length.
        assertEquals(listOf(text to PageKind.Text), clips().map { it.first to it.second })
        assertTrue(CameraScreenReader.texts(activity).containsAll(listOf("0s", "5s")))
        assertTrue(tagged("trackRow").isNotEmpty())

        assertTrue(CameraScreenReader.click(activity, "Elements"))
        idle()
        assertTrue(tap("Sun"))
        // The added clip reaches the timeline's data source only after later looper passes, so
        // this polls.
        idleUntil { clips().size > 1 }
        val sticker = clips().single { it.first != text }
        assertEquals(BlockNativeApi.findAllOfType(controller.engine.getEngineId(), "//ly.img.ubq/graphic").single(), sticker.first)
        // With the 0.01 tolerance, 5 s passes while any other length fails.
        assertEquals(5.0, sticker.third, 0.01)
    }
}
