package app.timeline

import android.net.Uri
import android.os.Looper
import app.editor.config.EditorImpl
import app.editor.state.EditorViewModel
import app.model.PageKind
import app.scene.assets.EngineInstance
import app.track.PageRef
import app.ui.compose5.PageModel
import appcontext.ApplicationContextHolder
import assets.AssetLibraryViewModel
import kotlinx.coroutines.runBlocking
import ly.img.engine.internal.api.NativeCallback
import ly.img.engine.internal.api.block.BlockNativeApi
import ly.img.engine.internal.api.scene.SceneNativeApi
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import scope.EditorContext2

@RunWith(RobolectricTestRunner::class)
class TimelineControllerTest {
    /** Compose's main dispatcher is shared by the tests of this JVM: leave it no pending dispatch. */
    @org.junit.After
    fun idleMainLooper() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * A video scene's timeline shows its clips: the editor's scene load (its onCreate makes a video
     * scene) gives the editor a timeline, which holds the background track's video clips in its
     * background track, in order, and the page's own clips (an audio clip) each in a track of its
     * own; a clip moved out of the background track and back is refreshed into a track of its own
     * and back. The engine stands as started: the test begins behind the licence check.
     */
    @Test
    fun aVideoScenesTimelineShowsItsClips() {
        val previousContext = ApplicationContextHolder.context
        ApplicationContextHolder.context = RuntimeEnvironment.getApplication()
        val engine = EngineInstance("timeline", false, 1)
        val id = engine.coreApi.createEngine(-1, true, false)
        engine.nativeEngineId = id
        engine.running.value = true
        val callback = object : NativeCallback {
            var value: Any? = null
            override fun onResult(result: Any?) { value = result }
            override fun onFailure(message: String) = throw IllegalStateException(message)
        }
        fun ask(request: (NativeCallback) -> Unit): Any? = callback.also(request).value
        fun block(parent: Int, type: String): Int =
            (ask { BlockNativeApi.create(id, type, it) } as Int).also { child -> ask { BlockNativeApi.appendChild(id, parent, child, it) } }
        fun clip(parent: Int, type: String, seconds: Double, fill: String? = null): Int = block(parent, type).also { clip ->
            if (fill != null) {
                ask { BlockNativeApi.setShape(id, clip, ask { BlockNativeApi.createShape(id, "//ly.img.ubq/shape/rect", it) } as Int, it) }
                ask { BlockNativeApi.setFill(id, clip, ask { BlockNativeApi.createFill(id, fill, it) } as Int, it) }
                ask { BlockNativeApi.setBlur(id, clip, ask { BlockNativeApi.createBlur(id, "//ly.img.ubq/blur/uniform", it) } as Int, it) }
            }
            ask { BlockNativeApi.setDuration(id, clip, seconds, it) }
        }
        val clips = ArrayList<Int>()
        // As an app's onCreate: a video scene whose page holds a background track of two video
        // clips and an audio clip.
        val onCreate: suspend (EditorContext2) -> Unit = {
            val scene = ask { SceneNativeApi.createForVideo(id, it) } as Int
            val page = block(scene, "//ly.img.ubq/page")
            val track = block(page, "//ly.img.ubq/track")
            ask { BlockNativeApi.setAlwaysOnBottom(id, track, true, it) }
            clips += clip(track, "//ly.img.ubq/graphic", 4.0, "//ly.img.ubq/fill/video")
            clips += clip(track, "//ly.img.ubq/graphic", 6.0, "//ly.img.ubq/fill/video")
            clips += clip(page, "//ly.img.ubq/audio", 10.0)
        }
        val errors = ArrayList<Throwable>()
        val onError: suspend (EditorContext2, Throwable) -> Unit = { _, error -> errors.add(error) }
        val none: suspend (EditorContext2, Any?) -> Unit = { _, _ -> }
        val scope = object : EditorContext2() {
            override val context = EditorImpl(RuntimeEnvironment.getApplication(), engine, Uri.EMPTY)
        }
        try {
            @Suppress("UNCHECKED_CAST")
            val editor = EditorViewModel(
                scope, onCreate as Function2<*, *, *>, onCreate as Function2<*, *, *>,
                none as Function3<*, *, *, *>, onError as Function3<*, *, *, *>, AssetLibraryViewModel(),
            )
            runBlocking { editor.loadScene() }
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(emptyList<Throwable>(), errors)
            val timeline = editor.timelineController!!
            val background = timeline.dataSource.backgroundTrack.blocks.map { it as PageModel }
            assertEquals(clips.take(2), background.map { it.id })
            assertEquals(listOf(PageKind.Video, PageKind.Video), background.map { it.kind })
            val tracks = timeline.dataSource.getTimeline().map { (it as PageRef).blocks.map { model -> model as PageModel } }
            assertEquals(listOf(listOf(clips[2])), tracks.map { models -> models.map { it.id } })
            assertEquals(PageKind.Audio, tracks[0][0].kind)

            // A clip moved out of the background track onto the page, and back, is refreshed into a
            // track of its own and then into the background track again.
            val page = ask { BlockNativeApi.getParent(id, clips[2], it) } as Int
            val track = ask { BlockNativeApi.getParent(id, clips[0], it) } as Int
            fun ids() = timeline.dataSource.backgroundTrack.blocks.map { (it as PageModel).id } to
                timeline.dataSource.getTimeline().map { (it as PageRef).blocks.map { model -> (model as PageModel).id } }
            ask { BlockNativeApi.appendChild(id, page, clips[1], it) }
            timeline.loadBlock(clips[1], timeline.dataSource.findBlockById(clips[1]))
            assertEquals(listOf(clips[0]) to listOf(listOf(clips[1]), listOf(clips[2])), ids())
            ask { BlockNativeApi.appendChild(id, track, clips[1], it) }
            timeline.loadBlock(clips[1], timeline.dataSource.findBlockById(clips[1]))
            assertEquals(clips.take(2) to listOf(listOf(clips[2])), ids())
        } finally {
            engine.running.value = false
            ApplicationContextHolder.context = previousContext
        }
    }
}
