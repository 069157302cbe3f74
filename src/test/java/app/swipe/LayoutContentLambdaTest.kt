/*
 * Drives four kinds of the file-private LayoutContentLambda, building each one by reflection.
 * Every kind is composed in a real activity and checked through semantics or through recorded
 * callback events. Kind 6 filters a list with a FilterModel. Kind 4 runs an EngineUpdate against a
 * native engine and routes a thrown exception to an error callback. Kind 7 shows an item through
 * an ItemSlots only when it is visible. Kind 1 pads a slot box inside a Row. The engine test swaps
 * the global ApplicationContextHolder context for the Robolectric application and puts it back at
 * the end.
 */
package app.swipe

import android.os.Looper
import android.view.View
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.camera.CameraScreenReader
import app.engine.EngineUpdate
import app.filter.FilterModel
import app.items.SlotItem
import app.scene.assets.EngineInstance
import app.slots.ItemSlots
import appcontext.ApplicationContextHolder
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** LayoutContentLambda's searchable list (kind 6), engine update (kind 4), item slots (kind 7) and padded slot box (kind 1). */
@RunWith(RobolectricTestRunner::class)
class LayoutContentLambdaTest {
    /**
     * Composition and clicks post work to the main looper; it is drained so that none of it leaks
     * between tests.
     */
    @After
    fun idleMainLooper() = shadowOf(Looper.getMainLooper()).idle()

    /** The lambda is private to its file: made as its composables would make it. */
    @Suppress("UNCHECKED_CAST")
    private fun lambda(kind: Int, first: Any?, second: Any?, third: Any?, fourth: Any?, flags: Int) =
        Class.forName("app.swipe.LayoutContentLambda")
            .getDeclaredConstructor(Int::class.java, Any::class.java, Any::class.java, Any::class.java, Any::class.java, Int::class.java)
            .apply { isAccessible = true }
            .newInstance(kind, first, second, third, fourth, flags) as (Composer, Int) -> Unit

    /**
     * Composes the content, drains the looper, then measures and lays it out at 1080 by 1920 px so
     * that positions are valid.
     */
    private fun show(content: @Composable () -> Unit): View {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent(content = content)
        shadowOf(Looper.getMainLooper()).idle()
        val view = activity.window.decorView
        view.forceLayout()
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        view.layout(0, 0, 1080, 1920)
        shadowOf(Looper.getMainLooper()).idle()
        return view
    }

    /**
     * Finds the compose root under the decor view and returns its unmerged semantics root.
     */
    private fun root(view: View) = (CameraScreenReader.find(view, ViewRootForTest::class.java) as ViewRootForTest).semanticsOwner.unmergedRootSemanticsNode

    private fun texts(node: SemanticsNode): List<String> =
        (node.config.getOrNull(SemanticsProperties.Text)?.map { it.text } ?: emptyList()) + node.children.flatMap { texts(it) }

    /**
     * Depth-first search that returns the first node whose Text list contains an exact match, or
     * null when nothing matches.
     */
    private fun find(node: SemanticsNode, text: String): SemanticsNode? =
        if (node.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true) node
        else node.children.firstNotNullOfOrNull { find(it, text) }

    @Test
    fun theSearchableListShowsWhatTheQueryFindsAndATapSelects() {
        // The label is the item's string form, and matching is a case-insensitive substring test.
        val model = object : FilterModel {
            override fun label(item: Any?) = item.toString()
            override fun matches(item: Any?, query: String) = item.toString().contains(query, ignoreCase = true)
        }
        val selected = mutableListOf<Any?>()
        // Kind 6 arguments: model, query "ro", items, selection callback, flags 0.
        val view = show { lambda(6, model, "ro", listOf("Crop", "Rotate", "Filter"), { item: Any? -> selected += item }, 0)(currentComposer, 0) }
        // "Crop" contains "ro", "Rotate" matches it regardless of case, and "Filter" does not
        // match, so only the first two show, in list order.
        assertEquals(listOf("Crop", "Rotate"), texts(root(view)))
        // The node carrying the text also carries the click, so the found node is tapped directly.
        find(root(view), "Rotate")!!.config[SemanticsActions.OnClick].action!!()
        assertEquals(listOf<Any?>("Rotate"), selected)
    }

    @Test
    fun theEngineUpdateRunsOnceAndAFailureGoesToTheErrorCallback() {
        val previousContext = ApplicationContextHolder.context
        // The engine instance needs an application context, so the Robolectric application is
        // installed globally for this test.
        ApplicationContextHolder.context = RuntimeEnvironment.getApplication()
        val engine = EngineInstance("layout-update", false, 1)
        // The engine's native id is filled in by creating the engine through its own core API
        // before any update runs.
        engine.nativeEngineId = engine.coreApi.createEngine(-1, true, false)
        val events = mutableListOf<String>()
        // Records whether the update was handed the same engine, compared by native id.
        val update = EngineUpdate { events += "update ${it.nativeEngineId == engine.nativeEngineId}" }
        val failing = EngineUpdate { throw IllegalStateException("no scene") }
        show {
            // Kind 4 arguments: engine, update, done callback, error callback, flags 0.
            lambda(4, engine, update, { events += "done" }, { e: Any? -> events += "error" }, 0)(currentComposer, 0)
            // The second call's update throws, so the error callback receives the exception and
            // logs its message.
            lambda(4, engine, failing, { events += "done" }, { e: Any? -> events += "error ${(e as Throwable).message}" }, 0)(currentComposer, 0)
        }
        // Exactly three events, in order: the working update and its done, then the failure's
        // error with no done after it.
        assertEquals(listOf("update true", "done", "error no scene"), events)
        // Puts the previous global context back.
        ApplicationContextHolder.context = previousContext
    }

    /**
     * A fake ItemSlots. Visibility returns the fixed flag and both transitions are None, so a
     * visible item appears at once.
     */
    private class Slots(private val visible: Boolean) : ItemSlots {
        override fun visibility(item: SlotItem, composer: Composer, changed: Int): Any = visible
        override fun enter(item: SlotItem, composer: Composer, changed: Int): Any = EnterTransition.None
        override fun exit(item: SlotItem, composer: Composer, changed: Int): Any = ExitTransition.None

        @Suppress("UNCHECKED_CAST")
        override fun content(item: SlotItem, content: Any, composer: Composer, changed: Int) {
            val slot: @Composable () -> Unit = {
                Row {
                    Text("slot ${item.key}")
                    (content as Function2<Composer, Int, Unit>).invoke(currentComposer, 0)
                }
            }
            (slot as Function2<Composer, Int, Unit>).invoke(composer, 0)
        }

        @Suppress("UNCHECKED_CAST")
        override fun body(item: SlotItem, composer: Composer, changed: Int) {
            val body: @Composable () -> Unit = { Text("body ${item.key}") }
            (body as Function2<Composer, Int, Unit>).invoke(composer, 0)
        }
    }

    @Test
    fun aVisibleItemShowsItsBodyInItsSlotWithoutTransitions() {
        val item = SlotItem("a")
        val view = show {
            // Kind 7 takes the slots twice (as first and third arguments) and the item as second,
            // with no fourth.
            lambda(7, Slots(true), item, Slots(true), null, 0)(currentComposer, 0)
            // This item is not visible, so nothing from it may reach the tree.
            lambda(7, Slots(false), SlotItem("b"), Slots(false), null, 0)(currentComposer, 0)
        }
        // Only item "a" appears: its slot text first, then the body placed inside the slot.
        assertEquals(listOf("slot a", "body a"), texts(root(view)))
    }

    @Test
    fun theSlotBoxIsPaddedOnTheSideOfAPresentSlot() {
        val view = show {
            Row {
                val content: @Composable () -> Unit = { Text("title") }
                // Kind 1 runs in the Row's scope, with "leading" as the present slot, no other
                // slot, and the title as content.
                lambda(1, this, "leading", null, content, 0)(currentComposer, 0)
            }
        }
        val density = view.resources.displayMetrics.density
        // The title starts 16 dp in, converted to px with the screen density and allowing 0.5 px
        // for rounding.
        assertEquals(16 * density, find(root(view), "title")!!.positionInRoot.x, 0.5f)
    }
}
