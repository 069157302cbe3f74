/*
 * Robolectric tests for the asset library's category tabs, its search bar and the handlers that
 * leave search mode. Each UI test builds a resumed ComponentActivity and sets Compose content. It
 * then drains the main looper so composition settles, and reads or clicks the screen through
 * CameraScreenReader or the semantics tree. The other tests feed events into an AssetLoader or
 * into a plain list and compare what came out. Every category comes from the category helper, and
 * one assertion relies on two categories built from the same title comparing equal.
 */
package app.ui3

import android.net.Uri
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.runtime.currentComposer
import androidx.compose.foundation.layout.Row
import action.EnterSearchModeEvent
import action.FetchEvent
import action.PopStackEvent
import action.SearchTextChangeEvent
import app.asset.AssetLoader
import app.assets.model.AssetQuery
import app.assets.model.AssetType
import app.assets.model.LibraryCategory
import app.assets.model.Sections
import app.camera.CameraScreenReader
import app.editor.config.EditorImpl
import app.scene.assets.EngineInstance
import app.ui4.CategoryLoader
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
import scope.EditorContext2
import sources.AssetSource

/** The asset library's category tabs and the category's leave-search handler, on the library's view model. */
@RunWith(RobolectricTestRunner::class)
class CategoryTabsTest {
    /**
     * Every category the helper builds queries this one image source.
     */
    private val images = AssetSource("ly.img.image")

    /**
     * The title is used as the category's title and also as its Sections' title, and both icons
     * are the same Add icon, so a category differs from another only by its title.
     */
    private fun category(title: Int) = LibraryCategory(
        title, Icons.Filled.Add, Icons.Filled.Add, false,
        Sections(title, listOf(AssetQuery(groupIndex = 4, sourceTypes = listOf(images), assetType = AssetType.Image))),
    )

    /**
     * Drains work still queued on the main looper so none of it runs into the next test.
     */
    @After
    fun idleCompose() {
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun theTabsShowEachCategoryAndATapSelectsIt() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        // The platform's own strings give known labels, "OK" and "Cancel", without needing app
        // resources.
        val titles = listOf(android.R.string.ok, android.R.string.cancel)
        // Snapshot state, so the tab callback's write is visible to the assertion and recomposes
        // the list.
        val selected = mutableStateOf(0)
        activity.setContent {
            // The list gets the categories, the selected index and a callback that stores the
            // tapped index back into selected.
            ListContent(titles.map { category(it) }, Modifier, selected.value) { selected.value = it }.renderList()
        }
        // Lets composition and layout run before the screen is read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("OK", "Cancel"), CameraScreenReader.texts(activity))
        // click returns true only when it found a node with that text and clicked it.
        assertTrue(CameraScreenReader.click(activity, "Cancel"))
        shadowOf(Looper.getMainLooper()).idle()
        // "Cancel" is the second title, so its tab index is 1.
        assertEquals(1, selected.value)
    }

    @Test
    fun theCategoryHandlerLeavesSearchMode() {
        val editor = EditorImpl(RuntimeEnvironment.getApplication(), EngineInstance("library", false, 1), Uri.EMPTY)
        // The loader runs on an editor context that exposes the editor built above, and its second
        // argument returns its second parameter unchanged.
        val library = AssetLoader(object : EditorContext2() {
            override val context = editor
        }, { _: Any?, definition: Any?, _: Any?, _: Any? -> definition })
        val category = category(1)
        // The category is fetched first so it has a queue, then put into search mode, which the
        // next line confirms.
        library.onEvent(FetchEvent(category))
        library.onEvent(EnterSearchModeEvent(true, category))
        assertTrue(library.queue(category).state.value.searchMode)

        // The handler forwards every event it gets to library.onEvent, so whatever the category
        // handler sends reaches the loader; handle(1, 5L) is expected to return 0L.
        assertEquals(0L, CategoryLoader(object : handler.ActionHandler {
            override fun invoke(p1: Any?): Any? = library.onEvent(p1)
        }, category).handle(1, 5L))
        // Runs anything queued on the main looper before the search flag is read again.
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(library.queue(category).state.value.searchMode)
    }

    @Test
    fun theSearchBarsButtonsSendTheirEventsForTheCurrentCategory() {
        val sent = ArrayList<Any>()
        // The dispatchers read their category from this state rather than taking it directly.
        val state = loader.LoaderState(category(1))
        // Modes 0 to 4 each send one event; the expected list below maps them to enter search,
        // text change, enter search, leave search and pop stack.
        for (mode in 0..4) EventDispatcher(mode, { sent.add(it) }, state).invoke()
        val current = category(2)
        // After the state's value is swapped, mode 3 sends leave-search for the new category, not
        // the first one.
        state.value = current
        EventDispatcher(3, { sent.add(it) }, state).invoke()
        // A fresh category(1) that must equal the one inside state for the first five expected
        // events to match.
        val first = category(1)
        assertEquals(
            listOf(
                EnterSearchModeEvent(true, first), SearchTextChangeEvent(first), EnterSearchModeEvent(true, first),
                EnterSearchModeEvent(false, first), PopStackEvent(first), EnterSearchModeEvent(false, current),
            ),
            sent,
        )
    }

    @Test
    fun theSearchBarShowsItsLabelAndItsButtonsSendTheirEvents() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val sent = ArrayList<Any?>()
        val callback: (Any?) -> Any? = { sent.add(it) }
        // The category's title is the platform "OK" string, so the label's text is built from it.
        val state = loader.LoaderState(category(android.R.string.ok))
        activity.setContent {
            Row {
                // The content classes are invoked directly with the current composer and 0.
                LabelTextContent(state, 0).invoke(currentComposer, 0)
                for (variant in 0..2) ActionSlotContent(variant, callback, state).invoke(currentComposer, 0)
            }
        }
        shadowOf(Looper.getMainLooper()).idle()
        // Only the label has text, "Search OK"; the buttons expose content descriptions instead.
        assertEquals(listOf("Search OK"), CameraScreenReader.texts(activity))
        // Walks the unmerged tree. On a node whose content description contains the given text, it
        // runs the parent's OnClick if the parent has one, and otherwise the node's own (which
        // throws if that is missing). It recurses into every child, so each matching node is
        // clicked.
        fun click(node: SemanticsNode, description: String) {
            if (description in (node.config.getOrNull(SemanticsProperties.ContentDescription) ?: emptyList())) {
                (node.parent?.config?.getOrNull(SemanticsActions.OnClick) ?: node.config[SemanticsActions.OnClick]).action!!.invoke()
            }
            node.children.forEach { click(it, description) }
        }
        // The unmerged root keeps an icon's description on its own node, apart from the clickable
        // parent that the click helper falls back to.
        val root = CameraScreenReader.find(activity.window.decorView, ViewRootForTest::class.java)!!.semanticsOwner.unmergedRootSemanticsNode
        // The clicks run in this order, so their events lead the sent list in the same order.
        listOf("Close search", "Expand").forEach { click(root, it) }
        ValueChangeHandler(callback, state).invoke("flowers")
        val category = state.value
        // Close search sends leave-search, Expand sends pop-stack, and the text change adds
        // another leave-search, all for the state's category.
        assertEquals(listOf(EnterSearchModeEvent(false, category), PopStackEvent(category), EnterSearchModeEvent(false, category)), sent)
    }
}
