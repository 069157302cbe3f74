/*
 * Starts PageFlowCollector over a mutable page value, a PageNavigator for a scene with two pages,
 * and a View that counts its invalidate calls. The value is then changed from 0 to 1 and the
 * change applied. The engine is asked which page is visible, and the count shows how often the
 * view was redrawn.
 */
package app.ui.compose5

import android.os.Looper
import android.view.View
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.Snapshot
import app.scene.assets.EngineInstance
import app.ui.navigation.PageNavigator
import appcontext.ApplicationContextHolder
import app.scene.assets.BlockType
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.yield
import ly.img.engine.internal.api.NativeCallback
import ly.img.engine.internal.api.block.BlockNativeApi
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The page collector: each new page of the state is shown on the canvas, and the canvas redrawn. */
@RunWith(RobolectricTestRunner::class)
class PageFlowCollectorTest {
    @Test
    fun aNewPageIsShownOnTheCanvas() {
        ApplicationContextHolder.context = RuntimeEnvironment.getApplication()
        val engine = EngineInstance("pages", false, 1)
        engine.nativeEngineId = engine.coreApi.createEngine(-1, false, false)
        engine.running.value = true
        val blocks = engine.blockApi
        val scene = runBlocking { engine.sceneApi.create() }
        val pages = listOf(blocks.getResultCode(BlockType.page), blocks.getResultCode(BlockType.page))
        pages.forEach { blocks.setIntProperty(scene, it) }
        var redraws = 0
        val view = object : View(RuntimeEnvironment.getApplication()) {
            override fun invalidate() { redraws++; super.invalidate() }
        }
        val page = mutableStateOf<Int?>(0)
        // Unconfined with UNDISPATCHED runs the collector on this thread at once, up to its first
        // suspension, so it is already collecting when the value changes below.
        val job = GlobalScope.launch(Dispatchers.Unconfined, CoroutineStart.UNDISPATCHED) {
            PageFlowCollector(page, PageNavigator(engine), view)
        }
        page.value = 1
        // Snapshot writes made outside a composition reach observers such as snapshotFlow only
        // once apply notifications are sent.
        Snapshot.sendApplyNotifications()
        // Yielding and idling let anything the collector resumed or posted finish before the job
        // is cancelled and the results are read.
        runBlocking { repeat(5) { yield() } }
        shadowOf(Looper.getMainLooper()).idle()
        job.cancel()
        fun visible(id: Int): Boolean {
            var value: Any? = null
            // The answer is read right after the call; if onFailure runs, value stays null and the
            // cast to Boolean throws.
            BlockNativeApi.isVisibleAtCurrentPlaybackTime(engine.nativeEngineId!!, id, object : NativeCallback {
                override fun onResult(result: Any?) { value = result }
                override fun onFailure(message: String) {}
            })
            return value as Boolean
        }
        // Only the second page, the one that value 1 selects, is visible, and the whole run
        // invalidated the view exactly once.
        assertEquals(listOf(false, true), pages.map { visible(it) })
        assertEquals(1, redraws)
    }
}
