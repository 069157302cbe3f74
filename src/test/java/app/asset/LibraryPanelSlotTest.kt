/*
 * Renders ComposableSlot in a Robolectric activity and inspects the Compose semantics tree to
 * check both slot kinds. show composes a slot, idles the looper and flattens the unmerged
 * semantics tree from the ComposeView's root. tap runs a node's click action and idles again. The
 * panel test taps the header's search and close controls and records which callbacks they reach.
 * The row test reads each clickable cell's text and checks which items were loaded and tapped.
 */
package app.asset

import android.net.Uri
import android.os.Looper
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.assets.model.AssetType
import app.assets.state.AssetItem
import app.editor.config.EditorImpl
import app.scene.assets.EngineInstance
import appcontext.ApplicationContextHolder
import ly.img.engine.Asset
import model.ListContentState
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import scope.EditorContext2
import sources.AssetSource

/** The asset library's panel slot: kind 0 shows the library panel of its model, kind 1 the item row. */
@RunWith(RobolectricTestRunner::class)
class LibraryPanelSlotTest {
    /**
     * Leaves no pending main-looper work behind after each test.
     */
    @org.junit.After
    fun idleMainLooper() = shadowOf(Looper.getMainLooper()).idle()

    init {
        ApplicationContextHolder.context = RuntimeEnvironment.getApplication()
    }

    /**
     * Depth-first with each parent before its children, so nodes come out in tree order and the
     * row's cells in the order they appear.
     */
    private fun nodes(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { nodes(it) }

    private fun show(content: ComposableSlot): List<SemanticsNode> {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent { content.invoke(currentComposer, 0) }
        shadowOf(Looper.getMainLooper()).idle()
        // The content root's first child is the ComposeView that setContent added, and that view's
        // first child owns the semantics.
        val view = activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as ViewGroup
        // The unmerged tree keeps each text and description on its own node, so labels can be
        // found separately from the clickable nodes above them.
        return nodes((view.getChildAt(0) as ViewRootForTest).semanticsOwner.unmergedRootSemanticsNode)
    }

    private fun SemanticsNode.tap() {
        // Fails with a NullPointerException if the node has no click action or the action is null.
        config[SemanticsActions.OnClick].action!!.invoke()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Prefers text and falls back to the content description, so an icon with only a description
     * still gets a label.
     */
    private fun label(node: SemanticsNode) = node.config.getOrNull(SemanticsProperties.Text)?.joinToString()
        ?: node.config.getOrNull(SemanticsProperties.ContentDescription)?.joinToString()

    @Test
    fun thePanelShowsTheLibraryOfItsModelAndItsHeaderReachesTheCallbacks() {
        // Not marked running, since the panel test reads no assets.
        val engine = EngineInstance("panel", false, 1)
        val scope = object : EditorContext2() {
            override val context = EditorImpl(RuntimeEnvironment.getApplication(), engine, Uri.EMPTY)
        }
        val library = AssetLoader(scope, { _: Any?, definition: Any?, _: Any?, _: Any? -> definition })
        val calls = mutableListOf<String>()
        // The final 0 selects the library panel kind.
        val shown = show(ComposableSlot(
            library, { calls += "search" }, { calls += "close" }, { calls += "details" }, { _: Any? -> calls += "asset" },
            { _: Any?, _: Any?, _: Any? -> calls += "show" }, { _: Any?, _: Any? -> calls += "uri" }, 0,
        ))
        // The tap goes to the parent, since the node found by its label is the text or icon inside
        // the clickable control.
        shown.first { label(it) == "search" }.parent!!.tap()
        shown.first { label(it) == "close" }.parent!!.tap()
        // Only search and close were tapped, so the details, asset, show and uri callbacks stay
        // unrecorded.
        assertEquals(listOf("search", "close"), calls)
    }

    @Test
    fun theRowShowsItsItemsAndATapSendsTheItem() {
        val images = AssetSource("ly.img.image")
        // red has the label Red and blue has none, so the expected texts show the row falling back
        // to the id "blue".
        val red = AssetItem(Asset(null, emptyMap(), "red", "Red", null, null, images.id), images, AssetType.Image)
        val blue = AssetItem(Asset(null, emptyMap(), "blue", null, null, null, images.id), images, AssetType.Image)
        val tapped = mutableListOf<Any?>()
        val loaded = mutableListOf<Any?>()
        val shown = show(ComposableSlot(
            LazyListState(), 0, mutableStateOf<Any?>(listOf(red, blue)), ListContentState(blue),
            { item: Any? -> tapped += item }, { _: Any? -> }, { _: Any? -> }, { item: Any? -> loaded += item },
        ))
        // Only cells carry a click action, so this yields one node per item in display order.
        val cells = shown.filter { SemanticsActions.OnClick in it.config }
        assertEquals(listOf("Red", "blue"), cells.map { cell -> nodes(cell).firstNotNullOf { it.config.getOrNull(SemanticsProperties.Text)?.joinToString() } })
        // The last callback ran once per item, in list order.
        assertEquals(listOf(red, blue), loaded)
        // Tapping the second cell passes blue to the first callback.
        cells[1].tap()
        assertEquals(listOf<Any?>(blue), tapped)
    }
}
