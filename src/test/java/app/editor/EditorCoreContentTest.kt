package app.editor

import android.os.Looper
import android.view.View
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.camera.CameraScreenReader
import app.ui.compose.ContextEventHandler
import app.ui.compose.EventHandlers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The editor core's composed parts: the pages grid and the toggles' dispatcher. */
@RunWith(RobolectricTestRunner::class)
class EditorCoreContentTest {
    private val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()

    @After
    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun root(): ViewRootForTest = CameraScreenReader.find(activity.window.decorView, ViewRootForTest::class.java)!!

    private fun nodes(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { nodes(it) }

    /**
     * The pages grid shows a cell for each page, labelled with its number, and the add tile after
     * them; each cell asks for its page's thumbnail at the cell's height (again when it changes), a
     * tap on a cell selects its page and a tap on the add tile adds a page after the last.
     */
    @Test
    fun theGridShowsOneCellPerPageAndTheAddTileAndTapsSendTheirEvents() {
        val pages = listOf(PageItem(11, true), PageItem(12, true))
        val state = EditorPagesState(0, pages[1], pages, emptyList<Any>(), 1f)
        val sent = ArrayList<Any?>()
        activity.setContent {
            LazyVerticalGrid(GridCells.Fixed(3)) { GridContentBuilder(state, { sent.add(it) }, 0, RectangleShape, RectangleShape).invoke(this) }
        }
        idle()
        val view = activity.window.decorView
        view.measure(View.MeasureSpec.makeMeasureSpec(900, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY))
        view.layout(0, 0, 900, 1600)
        idle()
        val all = nodes(root().semanticsOwner.unmergedRootSemanticsNode)
        assertEquals(listOf("1", "2"), all.flatMap { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } })
        val binds = sent.filterIsInstance<PagesModePageBind>()
        assertEquals(pages, binds.map { it.page }.distinct())
        assertTrue(binds.all { it.pageHeight > 0 })
        sent.clear()
        val clickable = all.mapNotNull { it.config.getOrNull(SemanticsActions.OnClick)?.action }
        assertEquals(3, clickable.size)
        clickable.forEach { it() }
        idle()
        assertEquals(listOf(PagesModePageSelectionChange(pages[0]), PagesModePageSelectionChange(pages[1]), OnAddPage(2)), sent)
    }

    /** A view model of the editor on an engine of its own (not running). */
    private fun model(): EditorViewModel {
        val scope = object : scope.EditorContext2() {
            override val context = app.editor.config.EditorImpl(RuntimeEnvironment.getApplication(), app.scene.assets.EngineInstance("toggles", false, 1), android.net.Uri.EMPTY)
        }
        val body: suspend (scope.EditorContext2) -> Unit = {}
        val none: suspend (scope.EditorContext2, Any?) -> Unit = { _, _ -> }
        @Suppress("UNCHECKED_CAST")
        return app.editor.state.EditorViewModel(scope, body as Function2<*, *, *>, body as Function2<*, *, *>,
            none as Function3<*, *, *, *>, none as Function3<*, *, *, *>, assets.AssetLibraryViewModel())
    }

    /**
     * A toggle sends its state (and the item's index) to the view model; the composed kind hands the
     * view model's context to the event handler that the composition provides, and composes without
     * one too (the fallback takes the event).
     */
    @Test
    fun aToggleSendsItsEventAndTheContentHandsTheContextOn() {
        val model = model()
        ToggleDispatcher(model, 1)(true, 3)
        idle()
        assertEquals(ToggleEvent(true, 3, false), runBlocking { model.sideEffects.receive() })
        val handled = ArrayList<Any?>()
        activity.setContent {
            CompositionLocalProvider(EventHandlers.LocalEventHandler provides ContextEventHandler { handled.add(it.context) }) {
                ToggleDispatcher(model, 2)(currentComposer, 0)
            }
            ToggleDispatcher(model, 2)(currentComposer, 0)
        }
        idle()
        assertEquals(listOf<Any?>(model.editorContext), handled)
    }

    /** The view model's send as a bound reference (EventSenderRef): the event goes through the view model to the screen. */
    @Test
    fun theSendReferenceSendsThroughTheViewModel() {
        val model = model()
        app.editor.compose.EventSenderRef(model, 0)(DismissEvent)
        idle()
        assertEquals(DismissEvent, runBlocking { model.sideEffects.receive() })
    }
}
