/*
 * Builds a native engine with a video scene holding one page, then composes a LazyRow whose
 * entries come from ItemsListLambda over a snapshot-state list of PageModels. The test then checks
 * the entries' semantics texts and a simulated horizontal drag. show() owns setup and teardown and
 * must wrap every check: it swaps ApplicationContextHolder.context and marks the engine running,
 * and its finally block undoes both. SwapState's callback moves an element within the items, while
 * the moves list records whatever the list passes to onMove.
 */
package app.editor.items

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import app.camera.CameraScreenReader
import app.editor.OnReorder
import app.model.PageKind
import app.scene.assets.EngineInstance
import app.timeline.TimelineController
import app.ui.compose5.PageModel
import appcontext.ApplicationContextHolder
import java.time.Duration
import kotlin.jvm.internal.Ref
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import ly.img.engine.internal.api.NativeCallback
import ly.img.engine.internal.api.block.BlockNativeApi
import ly.img.engine.internal.api.scene.SceneNativeApi
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import swap.SwapState

/**
 * The item list (app.editor.items.ItemsListLambda and ItemContentLambda): one entry per item with its
 * labels, and dragging an entry past its neighbour reorders the items and reports the move.
 */
@RunWith(RobolectricTestRunner::class)
class ItemsListTest {
    @After
    fun idleMainLooper() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Advances the main looper's clock by 20 ms, so frame callbacks scheduled inside that window
     * run. Each touch step below depends on this.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))

    /**
     * The id is passed both as the first and the third argument. The duration uses the same
     * shifted-nanosecond form as in ItemLabelsTest, so 65 gives the label "1:05".
     */
    private fun page(id: Int, name: String, seconds: Int) = PageModel(id, PageKind.Video, id, null, null, null, emptyList<Any>(), name,
        seconds.seconds.inWholeNanoseconds shl 1, null, 0L, false, false, 0L, false, 1f, false, true)

    /**
     * Bundles the activity with the two lists that the tests inspect after the gesture.
     */
    private class Shown(val activity: ComponentActivity, val items: MutableList<Any?>, val moves: MutableList<Any?>)

    /** The list of pages on a fresh engine's timeline, as the list's items. */
    private fun show(pages: List<PageModel>, run: (Shown) -> Unit) {
        // The holder is global, so the earlier context is kept here and put back in the finally
        // block.
        val previousContext = ApplicationContextHolder.context
        ApplicationContextHolder.context = RuntimeEnvironment.getApplication()
        val engine = EngineInstance("items", false, 1)
        val id = engine.coreApi.createEngine(-1, true, false)
        engine.nativeEngineId = id
        engine.running.value = true
        // Keeps only the latest result. A failure throws, so any engine error fails the test at
        // once.
        val callback = object : NativeCallback {
            var value: Any? = null
            override fun onResult(result: Any?) { value = result }
            override fun onFailure(message: String) = throw IllegalStateException(message)
        }
        // Reads value right after request returns, so it holds this call's answer only when the
        // engine has already called back. Because the callback is shared, a nested ask overwrites
        // the inner answer once the outer call completes.
        fun ask(request: (NativeCallback) -> Unit): Any? = callback.also(request).value
        try {
            val scene = ask { SceneNativeApi.createForVideo(id, it) } as Int
            // The inner create runs first as an argument, and the page id it returns is appended
            // to the scene.
            ask { BlockNativeApi.appendChild(id, scene, ask { BlockNativeApi.create(id, "//ly.img.ubq/page", it) } as Int, it) }
            val timeline = TimelineController(engine, CoroutineScope(Dispatchers.Unconfined))
            // A snapshot list, so the swap done by SwapState recomposes the row.
            val items = mutableStateListOf<Any?>(*pages.toTypedArray())
            val moves = mutableListOf<Any?>()
            val onMove: (Any?) -> Any? = { moves.add(it) }
            // One Ref shared by every entry's lambda.
            val owner = Ref.ObjectRef<Any?>()
            val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
            activity.setContent {
                val listState = rememberLazyListState()
                // Removes first, then inserts. For [A, B] with from 0 and to 1: removeAt gives
                // [B], and add(1, A) gives [B, A].
                val state = SwapState(listState) { from, to -> items.add(to, items.removeAt(from)) }
                LazyRow(state = listState) {
                    // Keying by PageModel id keeps each entry's identity across a move. An item
                    // that is not a PageModel makes the cast throw.
                    items(items.size, key = { (items[it] as PageModel).id }) { index ->
                        ItemsListLambda(items, pages, onMove, owner, timeline, state).invoke(this, index, currentComposer, 0)
                    }
                }
            }
            // Lets the first composition and layout happen before the checks run.
            idle()
            run(Shown(activity, items, moves))
        } finally {
            engine.running.value = false
            ApplicationContextHolder.context = previousContext
        }
    }

    private fun root(activity: ComponentActivity) = CameraScreenReader.find(activity.window.decorView, ViewRootForTest::class.java) as ViewRootForTest

    private fun texts(activity: ComponentActivity): List<String> {
        fun nodes(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { nodes(it) }
        return nodes(root(activity).semanticsOwner.unmergedRootSemanticsNode)
            .flatMap { n -> n.config.getOrElse(SemanticsProperties.Text) { emptyList() }.map { it.text } }
    }

    @Test
    fun theListShowsOneEntryPerItemWithItsLabels() {
        // Each entry gives its name and then its duration; 4 s shows as "0:04".
        show(listOf(page(1, "Intro", 65), page(2, "Outro", 4))) { shown ->
            assertEquals(listOf("Intro", "1:05", "Outro", "0:04"), texts(shown.activity))
        }
    }

    @Test
    fun draggingAnEntryPastItsNeighbourReordersTheItems() {
        val first = page(1, "Intro", 65)
        val second = page(2, "Outro", 4)
        show(listOf(first, second)) { shown ->
            val view = root(shown.activity) as View
            // Every event shares this down time, so they all form one gesture.
            val down = SystemClock.uptimeMillis()
            fun send(action: Int, x: Float) {
                view.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, x, 10f, 0))
                idle()
            }
            // Down at x 5, then 20 moves of 20 px each to x 405, then up at x 405: a 400 px drag
            // to the right at a fixed y of 10.
            send(MotionEvent.ACTION_DOWN, 5f)
            for (step in 1..20) send(MotionEvent.ACTION_MOVE, 5f + 20f * step)
            send(MotionEvent.ACTION_UP, 405f)
            // The first entry has moved past the second.
            assertEquals(listOf<Any?>(second, first), shown.items.toList())
            // The whole drag reports a single move, not one per touch step.
            assertEquals(listOf<Any?>(OnReorder(1, 1)), shown.moves)
        }
    }
}
