/*
 * Drives the timeline's split action against a real engine instance. withVideoClip creates the
 * engine and an EditorViewModel whose scene-creation callback builds a video scene through native
 * block calls. It loads that scene, idles the main looper and hands the test the scope, view
 * model, engine id and clip block. Afterwards it stops the engine and restores the global
 * application context, even when the test fails. Each test selects the clip, moves the playhead,
 * runs EditorActionLambda with kind 2 and reads the blocks back through the same native calls.
 */
package app.editor

import android.net.Uri
import android.os.Looper
import androidx.compose.runtime.MutableState
import app.editor.config.EditorImpl
import app.editor.state.EditorViewModel
import app.scene.assets.EngineInstance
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
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import scope.EditorContext2

/**
 * One shared callback keeps the last result in value, and each ask overwrites it, so a result must
 * be read before the next request.
 */
private val engineCallback = object : NativeCallback {
    var value: Any? = null
    override fun onResult(result: Any?) { value = result }
    // A failure throws out of the callback, which fails the request and the test instead of
    // leaving an earlier result in value.
    override fun onFailure(message: String) = throw IllegalStateException(message)
}

/**
 * also runs the request with the callback and returns what onResult stored; this relies on the
 * request reporting its result before it returns, and inner asks finish first so their results
 * become the outer call's arguments.
 */
internal fun ask(request: (NativeCallback) -> Unit): Any? = engineCallback.also(request).value

/**
 * Runs [test] with the editor of a video scene whose page holds a video clip that starts at 2 s
 * and plays 6 s; the engine stands as started (behind the licence check).
 */
internal fun withVideoClip(test: (scope: EditorContext2, editor: EditorViewModel, engineId: Int, clip: Int) -> Unit) {
    // The global context is saved, replaced by the Robolectric application for the run, and put
    // back in finally.
    val previousContext = ApplicationContextHolder.context
    ApplicationContextHolder.context = RuntimeEnvironment.getApplication()
    val engine = EngineInstance("split", false, 1)
    val id = engine.coreApi.createEngine(-1, true, false)
    engine.nativeEngineId = id
    engine.running.value = true
    var clip = 0
    // Builds scene, page and clip; the clip gets a rect shape, a video fill and a uniform blur,
    // plus duration 6 and time offset 2, so it covers 2 s to 8 s on the timeline.
    val onCreate: suspend (EditorContext2) -> Unit = {
        val scene = ask { SceneNativeApi.createForVideo(id, it) } as Int
        val page = (ask { BlockNativeApi.create(id, "//ly.img.ubq/page", it) } as Int).also { page -> ask { BlockNativeApi.appendChild(id, scene, page, it) } }
        clip = ask { BlockNativeApi.create(id, "//ly.img.ubq/graphic", it) } as Int
        ask { BlockNativeApi.appendChild(id, page, clip, it) }
        ask { BlockNativeApi.setShape(id, clip, ask { BlockNativeApi.createShape(id, "//ly.img.ubq/shape/rect", it) } as Int, it) }
        ask { BlockNativeApi.setFill(id, clip, ask { BlockNativeApi.createFill(id, "//ly.img.ubq/fill/video", it) } as Int, it) }
        ask { BlockNativeApi.setBlur(id, clip, ask { BlockNativeApi.createBlur(id, "//ly.img.ubq/blur/uniform", it) } as Int, it) }
        ask { BlockNativeApi.setDuration(id, clip, 6.0, it) }
        ask { BlockNativeApi.setTimeOffset(id, clip, 2.0, it) }
    }
    // Fills both three-parameter callback slots of the view model with a no-op.
    val none: suspend (EditorContext2, Any?) -> Unit = { _, _ -> }
    val scope = object : EditorContext2() {
        override val context = EditorImpl(RuntimeEnvironment.getApplication(), engine, Uri.EMPTY)
    }
    try {
        // The same onCreate is given for both two-parameter slots.
        @Suppress("UNCHECKED_CAST")
        val editor = EditorViewModel(
            scope, onCreate as Function2<*, *, *>, onCreate as Function2<*, *, *>,
            none as Function3<*, *, *, *>, none as Function3<*, *, *, *>, AssetLibraryViewModel(),
        )
        // loadScene runs to its end under runBlocking, so onCreate has built the scene and set
        // clip before the looper is idled.
        runBlocking { editor.loadScene() }
        shadowOf(Looper.getMainLooper()).idle()
        // clip is read here, after loading, when onCreate has assigned it; before that it is still
        // 0.
        test(scope, editor, id, clip)
    } finally {
        engine.running.value = false
        ApplicationContextHolder.context = previousContext
    }
}


@RunWith(RobolectricTestRunner::class)
class EditorActionLambdaTest {
    /** Compose's main dispatcher is shared by the tests of this JVM: leave it no pending dispatch. */
    @After
    fun idleMainLooper() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * The timeline's split (kind 2) acts on the engine: with the clip selected and the playhead at
     * 5 s, the clip keeps its first 3 s, and a copy that starts at 5 s plays the other 3 s of the
     * source (its trim 3 s on) and is selected instead.
     */
    @Test
    fun splittingTheSelectedClipAtThePlayheadMakesTwoClipsInTheEngine() = withVideoClip { scope, editor, id, clip ->
        val timeline = editor.timelineController!!
        // The clip is selected through the timeline's data source, so the action acts on the clip
        // block.
        timeline.selectedBlock.value = timeline.dataSource.findBlockById(clip)
        @Suppress("UNCHECKED_CAST")
        (timeline.playback.position as MutableState<Any?>).value = 5.seconds
        val messages = ArrayList<Any?>()
        val page = ask { BlockNativeApi.getParent(id, clip, it) } as Int
        // This snapshot of the page's children lets the copy be found later as the only new child.
        val before = ask { BlockNativeApi.getChildren(id, page, it) } as List<*>

        // Kind 2 is the split; on success the action sends nothing to the owner, as checked next.
        EditorActionLambda({ message: Any? -> messages.add(message) }, scope, scope, 2).invoke(null)

        assertEquals(emptyList<Any?>(), messages)
        // single() fails if the split added no child to the page, or more than one.
        val copy = (ask { BlockNativeApi.getChildren(id, page, it) } as List<*>).single { it !in before } as Int
        assertEquals(3.0, ask { BlockNativeApi.getDuration(id, clip, it) })
        assertEquals(3.0, ask { BlockNativeApi.getDuration(id, copy, it) })
        assertEquals(5.0, ask { BlockNativeApi.getTimeOffset(id, copy, it) })
        val copyFill = ask { BlockNativeApi.getFill(id, copy, it) } as Int
        // The trim offset is read from the copy's fill block, not from the copy itself: 5 s
        // playhead minus 2 s start gives 3 s into the source.
        assertEquals(3.0, ask { BlockNativeApi.getTrimOffset(id, copyFill, it) })
        assertEquals(listOf(copy), ask { BlockNativeApi.findAllSelected(id, it) })
    }

    /** A playhead outside the selected clip splits nothing: the owner is told so (its message id) and the clip stays whole. */
    @Test
    fun aPlayheadOutsideTheClipSplitsNothing() = withVideoClip { scope, editor, id, clip ->
        val timeline = editor.timelineController!!
        timeline.selectedBlock.value = timeline.dataSource.findBlockById(clip)
        @Suppress("UNCHECKED_CAST")
        (timeline.playback.position as MutableState<Any?>).value = 9.seconds
        val messages = ArrayList<Any?>()
        val page = ask { BlockNativeApi.getParent(id, clip, it) } as Int
        val before = ask { BlockNativeApi.getChildren(id, page, it) }

        EditorActionLambda({ message: Any? -> messages.add(message) }, scope, scope, 2).invoke(null)

        // Exactly one message, this id, reaches the owner.
        assertEquals(listOf<Any?>(2131886450), messages)
        // An equal child list shows that no block was added or removed.
        assertEquals(before, ask { BlockNativeApi.getChildren(id, page, it) })
        assertEquals(6.0, ask { BlockNativeApi.getDuration(id, clip, it) })
    }
}
