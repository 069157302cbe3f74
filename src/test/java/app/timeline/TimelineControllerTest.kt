package app.timeline

import app.scene.assets.EngineInstance
import app.track.PageRef
import app.model.PageKind
import app.ui.compose5.PageModel
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import ly.img.engine.internal.api.NativeCallback
import ly.img.engine.internal.api.block.BlockNativeApi
import ly.img.engine.internal.api.scene.SceneNativeApi
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TimelineControllerTest {
    /**
     * A video scene's timeline (the TimelineController that the editor makes for a scene with a
     * timeline) shows its clips: the background track's video clips in its background track, in
     * order, and the page's own clips (an audio clip) each in a track of its own.
     */
    @Test
    fun aVideoScenesTimelineShowsItsClips() {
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
        val scene = ask { SceneNativeApi.createForVideo(id, it) } as Int
        val page = block(scene, "//ly.img.ubq/page")
        val track = block(page, "//ly.img.ubq/track")
        ask { BlockNativeApi.setAlwaysOnBottom(id, track, true, it) }
        val first = clip(track, "//ly.img.ubq/graphic", 4.0, "//ly.img.ubq/fill/video")
        val second = clip(track, "//ly.img.ubq/graphic", 6.0, "//ly.img.ubq/fill/video")
        val audio = clip(page, "//ly.img.ubq/audio", 10.0)
        val scope = MainScope()
        try {
            val timeline = TimelineController(engine, scope)
            val background = timeline.dataSource.backgroundTrack.blocks.map { it as PageModel }
            assertEquals(listOf(first, second), background.map { it.id })
            assertEquals(listOf(PageKind.Video, PageKind.Video), background.map { it.kind })
            val tracks = timeline.dataSource.getTimeline().map { (it as PageRef).blocks.map { model -> model as PageModel } }
            assertEquals(listOf(listOf(audio)), tracks.map { models -> models.map { it.id } })
            assertEquals(PageKind.Audio, tracks[0][0].kind)
        } finally {
            scope.cancel()
            engine.running.value = false
            engine.coreApi.releaseEngine(id)
        }
    }
}
