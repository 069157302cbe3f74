/*
 * Runs a real engine instance, builds a scene with one video clip, and shows a TimelineLambda
 * inside a TimelineContainer. It then drags the clip's end handle with synthetic touch events and
 * checks that the clip's duration in the engine stops where the trimmed source ends. Every engine
 * call goes through ask, which passes one shared NativeCallback and returns whatever value it
 * holds afterwards, so each native call must answer before it returns. The finally block stops the
 * engine and restores the previous application context.
 */
package app.actions2

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.unit.dp
import app.camera.CameraScreenReader
import app.editor.UpdateDuration
import app.editor.engine.TimelineContainer
import app.editor.engine.TimelineState
import app.scene.assets.EngineInstance
import app.timeline.TimelineController
import app.track.PageRef
import app.ui.compose5.PageModel
import appcontext.ApplicationContextHolder
import java.time.Duration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import ly.img.engine.internal.api.NativeCallback
import ly.img.engine.internal.api.block.BlockNativeApi
import ly.img.engine.internal.api.scene.SceneNativeApi
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The timeline lambda's layout (kind 2): its track list shows each track's clips, whose trim handles trim them in the engine. */
@RunWith(RobolectricTestRunner::class)
class TimelineLambdaTest {
    @After
    fun idleMainLooper() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * idleFor moves the looper clock 20 ms ahead and runs every message due within that window,
     * not only those already due.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))

    @Test
    fun draggingAClipsEndHandleInTheTimelineTrimsItWithinItsSource() {
        // The holder is a static shared across tests; saving it here lets finally put back
        // whatever was set before.
        val previousContext = ApplicationContextHolder.context
        ApplicationContextHolder.context = RuntimeEnvironment.getApplication()
        val engine = EngineInstance("timeline-lambda", false, 1)
        // The engine id returned here is stored on the instance and passed to every native call
        // below.
        val id = engine.coreApi.createEngine(-1, true, false)
        engine.nativeEngineId = id
        engine.running.value = true
        val callback = object : NativeCallback {
            var value: Any? = null
            override fun onResult(result: Any?) { value = result }
            // A failure throws out of ask, so the test fails at the call that broke.
            override fun onFailure(message: String) = throw IllegalStateException(message)
        }
        // One callback serves all calls and each result overwrites value. A call that never
        // answered would leave the previous call's result in place.
        fun ask(request: (NativeCallback) -> Unit): Any? = callback.also(request).value
        try {
            // A 2 s video clip at the page's start, 1 s into its 5 s source.
            val scene = ask { SceneNativeApi.createForVideo(id, it) } as Int
            val page = ask { BlockNativeApi.create(id, "//ly.img.ubq/page", it) } as Int
            ask { BlockNativeApi.appendChild(id, scene, page, it) }
            val clip = ask { BlockNativeApi.create(id, "//ly.img.ubq/graphic", it) } as Int
            ask { BlockNativeApi.appendChild(id, page, clip, it) }
            val fill = ask { BlockNativeApi.createFill(id, "//ly.img.ubq/fill/video", it) } as Int
            ask { BlockNativeApi.setFill(id, clip, fill, it) }
            // The inner ask runs first; its Int result is the shape id passed to setShape.
            ask { BlockNativeApi.setShape(id, clip, ask { BlockNativeApi.createShape(id, "//ly.img.ubq/shape/rect", it) } as Int, it) }
            ask { BlockNativeApi.setBlur(id, clip, ask { BlockNativeApi.createBlur(id, "//ly.img.ubq/blur/uniform", it) } as Int, it) }
            // With 1 s trimmed from the 5 s source, 4 s of source remain. That is the limit the
            // drag below is expected to reach.
            ask { BlockNativeApi.setDuration(id, fill, 5.0, it) }
            ask { BlockNativeApi.setTrimOffset(id, fill, 1.0, it) }
            ask { BlockNativeApi.setDuration(id, clip, 2.0, it) }
            ask { BlockNativeApi.setTimeOffset(id, clip, 0.0, it) }
            // Dispatchers.Unconfined starts the controller's coroutines on the calling thread
            // rather than on a thread pool.
            val timeline = TimelineController(engine, CoroutineScope(Dispatchers.Unconfined))
            val events = mutableListOf<Any?>()

            val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
            activity.setContent {
                TimelineContainer(TimelineState(timeline.pixelConverter, 200.dp), {}) {
                    val layout = TimelineLambda(rememberLazyListState(), 0, { event: Any? -> events.add(event) }, timeline, 2)
                    layout.invoke(this, rememberScrollState(), currentComposer, 0)
                }
            }
            idle()
            val view = CameraScreenReader.find(activity.window.decorView, ViewRootForTest::class.java) as View
            // Measure and layout are run again at the view's present size so the semantics bounds
            // read next reflect the composed content.
            view.forceLayout()
            view.measure(View.MeasureSpec.makeMeasureSpec(view.width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(view.height, View.MeasureSpec.EXACTLY))
            view.layout(view.left, view.top, view.right, view.bottom)
            // A depth-first search that returns the first node tagged "trackRow", or null when
            // there is none.
            fun find(node: SemanticsNode): SemanticsNode? =
                if (node.config.getOrNull(SemanticsProperties.TestTag) == "trackRow") node else node.children.firstNotNullOfOrNull(::find)
            // The clip's row, in the track list: its end handle is the clip's last 16 dp.
            val row = find((view as ViewRootForTest).semanticsOwner.unmergedRootSemanticsNode)!!.boundsInRoot
            // single() throws unless the timeline holds exactly one block across its pages: the
            // one clip built above.
            val model = timeline.dataSource.getTimeline().flatMap { (it as PageRef).blocks }.single() as PageModel
            // The touch starts 8 px inside the clip's right edge. That edge lies the pixel width
            // of the clip's duration to the right of row.left, as converted by pixelConverter.
            val end = row.left + timeline.pixelConverter.timeToDisplayPixels(model.duration) - 8f
            val y = row.center.y
            // Every event of the gesture shares this one down time. Each event is dispatched, then
            // the looper is idled for 20 ms.
            val down = SystemClock.uptimeMillis()
            fun send(action: Int, x: Float) {
                view.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, x, y, 0))
                idle()
            }
            send(MotionEvent.ACTION_DOWN, end)
            // There are ten moves of 30 px each; the last lands at end + 300 px, where the finger
            // is lifted.
            for (step in 1..10) send(MotionEvent.ACTION_MOVE, end + 300f * step / 10)
            send(MotionEvent.ACTION_UP, end + 300f)

            // Dragged far right: the clip ends where its source does (4 s of it after the 1 s trimmed).
            assertEquals(4.0, ask { BlockNativeApi.getDuration(id, clip, it) } as Double, 0.05)
            // Although the drag runs far past 4 s worth of pixels, the duration is expected within
            // 0.05 s of the 4 s source limit, not at the finger's position. The trim offset must
            // stay exactly 1 s, since only the end was dragged.
            assertEquals(1.0, ask { BlockNativeApi.getTrimOffset(id, fill, it) } as Double, 0.0)
            // The row hands the lambda's callback the clip's change: its new length.
            assertTrue(events.last() is UpdateDuration)
        } finally {
            // This runs even when an assertion fails, so the engine is stopped and the static
            // context restored for later tests.
            engine.running.value = false
            ApplicationContextHolder.context = previousContext
        }
    }
}
