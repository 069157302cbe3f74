/*
 * Creates a graphic block and a video fill on an engine that is not running yet, and gives the
 * fill a trim offset of 2.0. It then starts applyTrimRange undispatched, so the call runs on the
 * test thread until it first suspends. The test checks that the job is suspended with no duration
 * applied. Setting running to true resumes the job inline, and it finishes with an offset of 0.0
 * and a clip duration of 4.5.
 */
package app.asset

import android.net.Uri
import app.editor.config.EditorImpl
import app.scene.assets.EngineInstance
import appcontext.ApplicationContextHolder
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import ly.img.engine.internal.api.NativeCallback
import ly.img.engine.internal.api.block.BlockNativeApi
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import scope.EditorContext2

/** A new clip's trim (AssetLoader.adjust through applyTrimRange) waits for the engine and then applies the values its frame kept. */
@RunWith(RobolectricTestRunner::class)
class TrimAfterStartTest {
    init {
        ApplicationContextHolder.context = RuntimeEnvironment.getApplication()
    }

    /**
     * Unlike LoadAssetTest, running is never set here, so the engine starts out as not running.
     */
    private val engine = EngineInstance("trim", false, 1).apply { nativeEngineId = coreApi.createEngine(-1, false, false) }
    private val library = AssetLoader(object : EditorContext2() {
        override val context = EditorImpl(RuntimeEnvironment.getApplication(), engine, Uri.EMPTY)
    }, { _: Any?, definition: Any?, _: Any?, _: Any? -> definition })

    /**
     * Same helper as in LoadAssetTest: it returns only a result delivered synchronously, and turns
     * a failure into an exception.
     */
    private fun ask(request: (NativeCallback) -> Unit): Any? {
        var value: Any? = null
        request(object : NativeCallback {
            override fun onResult(result: Any?) { value = result }
            override fun onFailure(message: String) = throw IllegalStateException(message)
        })
        return value
    }

    @Test
    fun theTrimWaitsForTheEngineAndThenTrimsTheMediaBlock() {
        val id = engine.getEngineId()
        val clip = ask { BlockNativeApi.create(id, "//ly.img.ubq/graphic", it) } as Int
        val fill = ask { BlockNativeApi.create(id, "//ly.img.ubq/fill/video", it) } as Int
        ask { BlockNativeApi.setTrimOffset(id, fill, 2.0, it) }
        // UNDISPATCHED runs the body at once, up to its first suspension. Unconfined then resumes
        // it on whichever thread resumes it, so no looper or dispatcher has to be driven.
        val job = GlobalScope.launch(Dispatchers.Unconfined, CoroutineStart.UNDISPATCHED) { library.applyTrimRange(clip, fill, 4.5, false) }

        // Still active means applyTrimRange is suspended, waiting for the engine.
        assertTrue(job.isActive)
        // No duration has been applied to the clip yet.
        assertEquals(0.0, ask { BlockNativeApi.getDuration(id, clip, it) } as Double, 0.0)
        // This assignment resumes the job inline (Unconfined), which is why completion can be
        // asserted on the next line without waiting.
        engine.running.value = true
        assertTrue(job.isCompleted)
        // The 2.0 offset set earlier is gone, and the clip's duration is the 4.5 passed to
        // applyTrimRange.
        assertEquals(0.0, ask { BlockNativeApi.getTrimOffset(id, fill, it) } as Double, 0.0)
        assertEquals(4.5, ask { BlockNativeApi.getDuration(id, clip, it) } as Double, 0.0)
    }
}
