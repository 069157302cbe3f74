/*
 * Builds a video scene directly through the native API: one page holding a graphic clip with a
 * rect shape, a uniform blur and a video fill. TimelineClip is composed in a Robolectric activity
 * from the clip's PageModel, read from the TimelineController's data source. Each drag sends a
 * down event, ten moves and an up event to the Compose root view, and the engine's duration and
 * offsets are then read back. In finally the engine is marked stopped and the previous application
 * context restored, even when an assertion fails.
 */
package app.ui.compose5

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.platform.ViewRootForTest
import app.camera.CameraScreenReader
import app.scene.assets.EngineInstance
import app.timeline.TimelineController
import app.track.PageRef
import appcontext.ApplicationContextHolder
import java.time.Duration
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

/** A timeline clip's trim handles: a drag trims the clip's block in the engine, no further than its source allows. */
@RunWith(RobolectricTestRunner::class)
class TrimHandlesTest {
    @After
    fun idleMainLooper() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Advances the looper clock by 20 ms and runs what becomes due, so work posted with a short
     * delay after each event also runs.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))

    @Test
    fun draggingAHandleTrimsTheClipWithinItsSource() {
        // Kept so that finally can put the holder back as it was before this test.
        val previousContext = ApplicationContextHolder.context
        ApplicationContextHolder.context = RuntimeEnvironment.getApplication()
        val engine = EngineInstance("trim", false, 1)
        val id = engine.coreApi.createEngine(-1, true, false)
        engine.nativeEngineId = id
        engine.running.value = true
        val callback = object : NativeCallback {
            var value: Any? = null
            override fun onResult(result: Any?) { value = result }
            override fun onFailure(message: String) = throw IllegalStateException(message)
        }
        // Every ask shares one callback, so a nested ask inside an argument finishes and its value
        // is taken before the outer call overwrites it; a call that never answers leaves the
        // previous value in place.
        fun ask(request: (NativeCallback) -> Unit): Any? = callback.also(request).value
        try {
            // A 4 s video clip at 3 s on the page, 2 s into its 10 s source.
            val scene = ask { SceneNativeApi.createForVideo(id, it) } as Int
            val page = ask { BlockNativeApi.create(id, "//ly.img.ubq/page", it) } as Int
            ask { BlockNativeApi.appendChild(id, scene, page, it) }
            val clip = ask { BlockNativeApi.create(id, "//ly.img.ubq/graphic", it) } as Int
            ask { BlockNativeApi.appendChild(id, page, clip, it) }
            val fill = ask { BlockNativeApi.createFill(id, "//ly.img.ubq/fill/video", it) } as Int
            ask { BlockNativeApi.setFill(id, clip, fill, it) }
            ask { BlockNativeApi.setShape(id, clip, ask { BlockNativeApi.createShape(id, "//ly.img.ubq/shape/rect", it) } as Int, it) }
            ask { BlockNativeApi.setBlur(id, clip, ask { BlockNativeApi.createBlur(id, "//ly.img.ubq/blur/uniform", it) } as Int, it) }
            // The source is 10 s and the trim starts 2 s in, so 10 - 2 = 8 s of source can follow
            // the clip's start. The clip shows 4 s of it, starting at 3 s on the page.
            ask { BlockNativeApi.setDuration(id, fill, 10.0, it) }
            ask { BlockNativeApi.setTrimOffset(id, fill, 2.0, it) }
            ask { BlockNativeApi.setDuration(id, clip, 4.0, it) }
            ask { BlockNativeApi.setTimeOffset(id, clip, 3.0, it) }
            val timeline = TimelineController(engine, CoroutineScope(Dispatchers.Unconfined))
            // Reread on every use so each drag composes from the clip's current values; single
            // fails if the clip is absent or listed twice, and the casts fail on any other entry
            // type.
            fun model() = timeline.dataSource.getTimeline().flatMap { (it as PageRef).blocks }.map { it as PageModel }.single { it.id == clip }

            val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
            fun drag(from: Float, to: Float) {
                // Content is set anew for each drag, so the second drag starts from the clip as
                // the first one left it.
                activity.setContent { TimelineClip(model(), timeline) }
                idle()
                val view = CameraScreenReader.find(activity.window.decorView, ViewRootForTest::class.java) as View
                // All events of one gesture share this down time, and every event is sent at a
                // height of 20 px.
                val down = SystemClock.uptimeMillis()
                fun send(action: Int, x: Float) {
                    view.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, x, 20f, 0))
                    idle()
                }
                send(MotionEvent.ACTION_DOWN, from)
                // Ten equal steps: dragging from 100 to 500, step 5 lands at 100 + 400 * 5 / 10 =
                // 300.
                for (step in 1..10) send(MotionEvent.ACTION_MOVE, from + (to - from) * step / 10)
                send(MotionEvent.ACTION_UP, to)
            }
            fun seconds(get: (Int, Int, NativeCallback) -> Unit, block: Int) = ask { get(id, block, it) } as Double

            // The end handle (the clip's last 16 dp) dragged far right: the clip ends where its source does.
            val width = timeline.pixelConverter.timeToDisplayPixels(model().duration)
            // The press starts 8 px inside the clip's right edge, and the drag ends 400 px past
            // it, well beyond where the source runs out.
            drag(width - 8f, width + 400f)
            // The duration grows from 4 s to the 8 s left in the source, and the trim offset must
            // stay at exactly 2.0 with no tolerance.
            assertEquals(8.0, seconds(BlockNativeApi::getDuration, clip), 0.05)
            assertEquals(2.0, seconds(BlockNativeApi::getTrimOffset, fill), 0.0)

            // The start handle dragged far left: the clip starts where its source does, 2 s earlier.
            drag(8f, -400f)
            // The start handle gives back the 2 s trimmed off, so the trim offset drops from 2 to
            // 0, the start moves from 3 s to 1 s, and the duration grows from 8 s to 10 s, the
            // whole source.
            assertEquals(0.0, seconds(BlockNativeApi::getTrimOffset, fill), 0.05)
            assertEquals(1.0, seconds(BlockNativeApi::getTimeOffset, clip), 0.05)
            assertEquals(10.0, seconds(BlockNativeApi::getDuration, clip), 0.05)
        } finally {
            engine.running.value = false
            ApplicationContextHolder.context = previousContext
        }
    }
}
