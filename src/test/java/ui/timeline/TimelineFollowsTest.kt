/*
 * Loads a real engine scene through EditorViewModel and drives the timeline's collectors and
 * gestures in a Robolectric activity. loadScene builds a video scene with a background video track
 * and an audio clip that starts at 5 s, loads it through the editor, and keeps the timeline
 * controller it produces. The tests then compose coroutines that watch the controller's selection
 * and playback position and move a ScrollState, or they pass taps through a pointer handler that
 * should clear the selection. Every step that posts work is followed by an idle, so the collectors
 * have run before each assertion.
 */
package ui.timeline

import android.net.Uri
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.unit.dp
import app.camera.CameraScreenReader
import app.editor.config.EditorImpl
import app.editor.state.EditorViewModel
import app.scene.assets.EngineInstance
import app.timeline.TimelineController
import app.ui.compose5.PageModel
import appcontext.ApplicationContextHolder
import assets.AssetLibraryViewModel
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.runBlocking
import ly.img.engine.internal.api.NativeCallback
import ly.img.engine.internal.api.block.BlockNativeApi
import ly.img.engine.internal.api.scene.SceneNativeApi
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import scope.EditorContext2

/** The timeline's collectors and gestures: it follows the selected clip and the playback, and a tap clears the selection. */
@RunWith(RobolectricTestRunner::class)
class TimelineFollowsTest {
    /**
     * The previous context is read when the test instance is created, then restored in stopEngine.
     */
    private val previousContext = ApplicationContextHolder.context
    private lateinit var engine: EngineInstance
    private lateinit var timeline: TimelineController
    /**
     * Set inside onCreate while the scene loads, and read later to find the audio clip's block.
     */
    private var audioClip = 0

    /** A video scene whose page holds a video clip in its background track and an audio clip at 5 s, loaded by the editor. */
    @Before
    fun loadScene() {
        ApplicationContextHolder.context = RuntimeEnvironment.getApplication()
        engine = EngineInstance("timeline", false, 1)
        // The native engine id is required by every BlockNativeApi and SceneNativeApi call below.
        val id = engine.coreApi.createEngine(-1, true, false)
        engine.nativeEngineId = id
        engine.running.value = true
        // A failure throws, so a failed engine call stops scene creation instead of leaving a
        // stale value.
        val callback = object : NativeCallback {
            var value: Any? = null
            override fun onResult(result: Any?) { value = result }
            override fun onFailure(message: String) = throw IllegalStateException(message)
        }
        // Returns the value the callback stored during request, which requires the native call to
        // answer before it returns.
        fun ask(request: (NativeCallback) -> Unit): Any? = callback.also(request).value
        // Creates a block of the given type, appends it to parent, and returns the child's id.
        fun block(parent: Int, type: String): Int =
            (ask { BlockNativeApi.create(id, type, it) } as Int).also { child -> ask { BlockNativeApi.appendChild(id, parent, child, it) } }
        // Builds the page, an always-on-bottom track holding a 10 s video graphic, and a 3 s audio
        // clip offset to 5 s.
        val onCreate: suspend (EditorContext2) -> Unit = {
            val page = block(ask { SceneNativeApi.createForVideo(id, it) } as Int, "//ly.img.ubq/page")
            val track = block(page, "//ly.img.ubq/track")
            ask { BlockNativeApi.setAlwaysOnBottom(id, track, true, it) }
            val video = block(track, "//ly.img.ubq/graphic")
            ask { BlockNativeApi.setShape(id, video, ask { BlockNativeApi.createShape(id, "//ly.img.ubq/shape/rect", it) } as Int, it) }
            ask { BlockNativeApi.setFill(id, video, ask { BlockNativeApi.createFill(id, "//ly.img.ubq/fill/video", it) } as Int, it) }
            ask { BlockNativeApi.setBlur(id, video, ask { BlockNativeApi.createBlur(id, "//ly.img.ubq/blur/uniform", it) } as Int, it) }
            ask { BlockNativeApi.setDuration(id, video, 10.0, it) }
            audioClip = block(page, "//ly.img.ubq/audio")
            ask { BlockNativeApi.setDuration(id, audioClip, 3.0, it) }
            ask { BlockNativeApi.setTimeOffset(id, audioClip, 5.0, it) }
        }
        // Errors reported by the editor are collected here instead of being thrown, and checked
        // after loading.
        val errors = ArrayList<Throwable>()
        val onError: suspend (EditorContext2, Throwable) -> Unit = { _, error -> errors.add(error) }
        val none: suspend (EditorContext2, Any?) -> Unit = { _, _ -> }
        val scope = object : EditorContext2() {
            override val context = EditorImpl(RuntimeEnvironment.getApplication(), engine, Uri.EMPTY)
        }
        // The constructor takes raw function types, so the typed lambdas are cast to them
        // unchecked.
        @Suppress("UNCHECKED_CAST")
        val editor = EditorViewModel(
            scope, onCreate as Function2<*, *, *>, onCreate as Function2<*, *, *>,
            none as Function3<*, *, *, *>, onError as Function3<*, *, *, *>, AssetLibraryViewModel(),
        )
        // loadScene suspends, so it runs to completion on the test thread.
        runBlocking { editor.loadScene() }
        // Runs the main-looper work that loading posted before the results are checked.
        idle()
        assertEquals(emptyList<Throwable>(), errors)
        // The controller exists only once a scene has loaded; !! fails the test otherwise.
        timeline = editor.timelineController!!
    }

    @After
    fun stopEngine() {
        idle()
        // Stops the engine after the last idle, so queued work does not hit a stopped engine.
        engine.running.value = false
        ApplicationContextHolder.context = previousContext
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Built at construction, after the context has been read and before loadScene replaces it.
     */
    private val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()

    @Test
    fun theTimelineScrollsToTheSelectedClipAndFollowsThePlayback() {
        lateinit var scroll: ScrollState
        val density = activity.resources.displayMetrics.density
        activity.setContent {
            scroll = rememberScrollState()
            // A 100 dp viewport over a 5000 dp row leaves room to scroll to any clip position.
            Row(Modifier.size(100.dp, 10.dp).horizontalScroll(scroll)) { Box(Modifier.size(5000.dp, 10.dp)) }
            LaunchedEffect(Unit) { CollectSourceCoroutine(timeline, scroll).invoke(this) }
            // The position is read during composition, so the second effect restarts whenever it
            // changes.
            val position = timeline.playback.getPosition()
            LaunchedEffect(position) {
                // At position 0 there is nothing to follow, so the animation starts only after
                // playback moves.
                if (position > 0) DelayedAnimationCoroutine(scroll, timeline.pixelConverter, timeline.playback, density).invoke(this)
            }
        }
        idle()
        // Nothing is selected yet, so the timeline has not scrolled.
        assertEquals(0, scroll.value)
        val audio = timeline.dataSource.findBlockById(audioClip)!!
        timeline.selectedBlock.value = audio
        idle()
        // 5 s at zoom 2 and 12 px a second.
        assertEquals((120 * density).toInt(), scroll.value)
        @Suppress("UNCHECKED_CAST")
        (timeline.playback.position as MutableState<Any?>).value = 8.seconds
        idle()
        // 8 s at the same 24 dp a second is 192 dp, converted to pixels by the density.
        assertEquals((192 * density).toInt(), scroll.value)
    }

    @Test
    fun aTapOnTheTimelineClearsItsSelection() {
        activity.setContent {
            // The pointer handler gets the controller and its pixel converter, so it can turn the
            // tap position into a place on the timeline.
            Box(Modifier.size(100.dp).pointerInput(Unit, ProcessorLaunchCoroutine(timeline.pixelConverter, timeline)))
        }
        idle()
        // The audio clip is selected first, so the tap has a selection to clear.
        timeline.selectedBlock.value = timeline.dataSource.findBlockById(audioClip) as PageModel
        val view = CameraScreenReader.find(activity.window.decorView, ViewRootForTest::class.java) as View
        val time = SystemClock.uptimeMillis()
        view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, 10f, 20f, 0))
        idle()
        view.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, 10f, 20f, 0))
        idle()
        // A tap on a place with no clip leaves no block selected.
        assertNull(timeline.getSelectedBlock())
    }
}
