/*
 * Drives a block API straight on an engine made without an activity, and checks that values set
 * through it read back from the native engine. Each test calls blocks() for a fresh engine. That
 * helper fills the context holder, creates the native engine, flags it as running and creates a
 * scene, in that order, before a test makes any block. The pixel-buffer call succeeds only between
 * startOffscreen and unbindRenderTarget.
 */
package engine.nativecalls

import android.os.Looper
import app.scene.assets.BlockType
import app.scene.assets.EngineInstance
import appcontext.ApplicationContextHolder
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** A block's properties through the block API's engine calls that suspend by hand (getWidthCoroutine, getDurationCoroutine, SetContentFillModeContinuation, setNativePixelBuffer). */
@RunWith(RobolectricTestRunner::class)
class BlockCallsTest {

    /** A block API on an engine that stands as started: the test begins behind the licence check (no key is made). */
    private fun blocks(): EngineBlockApi {
        ApplicationContextHolder.context = RuntimeEnvironment.getApplication()
        val engine = EngineInstance("blocks", false, 1)
        // Later calls through the API reach the native engine by this id.
        engine.nativeEngineId = engine.coreApi.createEngine(-1, false, false)
        // Set by hand, since no start call runs here.
        engine.running.value = true
        runBlocking { engine.sceneApi.create() }
        return engine.blockApi
    }

    @Test
    fun aBlocksWidthAndDurationReadBackAsTheyWereSet() {
        val blocks = blocks()
        val block = blocks.getResultCode(BlockType.graphic)
        // 120f set here reads back through getFloatProperty, and 2.5 through getDoubleAt.
        blocks.setWidth(block, 120f)
        blocks.setDoubleValue(block, 2.5)
        assertEquals(120f, blocks.getFloatProperty(block), 0f)
        assertEquals(2.5, blocks.getDoubleAt(block), 0.0)
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun theEnginesRefusalOfAReadFailsTheCall() {
        val blocks = blocks()
        // Handle 999 was never made, so the engine's refusal surfaces as this exception, carrying
        // its message.
        val error = assertThrows(IllegalStateException::class.java) { blocks.getFloatProperty(999) }
        assertEquals("Invalid block handle 999.", error.message)
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun aBlocksContentFillModeAndPixelBufferReachTheEngineAndReadBack() {
        val blocks = blocks()
        val block = blocks.getResultCode(BlockType.graphic)
        runBlocking { SetContentFillModeContinuation(blocks, blocks, block, 2) }
        assertEquals(2, runBlocking { getContentFillMode(blocks, blocks, block) })
        // No render target is bound yet, so the call fails with IllegalArgumentException.
        val unbound = assertThrows(IllegalArgumentException::class.java) { runBlocking { setNativePixelBuffer(blocks, blocks, 7, block, 1) } }
        assertTrue(unbound.message!!.startsWith("setNativePixelBuffer should be called after"))
        blocks.engine.startOffscreen()
        // Once a target is bound, the call returns the buffer it was given, 7.
        assertEquals(7, runBlocking { setNativePixelBuffer(blocks, blocks, 7, block, 1) })
        assertEquals(7, blocks.getIntProperty(block, "fill/pixelStream/buffer"))
        assertEquals(1, blocks.getIntProperty(block, "fill/pixelStream/format"))
        blocks.engine.unbindRenderTarget()
        shadowOf(Looper.getMainLooper()).idle()
    }
}
