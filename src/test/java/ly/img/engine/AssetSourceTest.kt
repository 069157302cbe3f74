/*
 * Calls a source's private group lookup by reflection, lets the main looper run what the call
 * posted, and then reads the answer stored in AssetNativeApi.answers under the pair of scope id
 * and request id. The first test checks three outcomes of one source: a list, a thrown error and a
 * cancel. The second checks that a call from a plain background thread fails.
 */
package ly.img.engine

import android.os.Looper
import app.scene.assets.CancelSignal
import kotlin.concurrent.thread
import ly.img.engine.internal.api.asset.AssetNativeApi
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The engine asks an asset source through its kept private entry points, as the native side does. */
@RunWith(RobolectricTestRunner::class)
class AssetSourceTest {
    /**
     * The lambda decides each outcome: returning gives groups, throwing gives an error, and
     * throwing CancelSignal.instance gives a cancel.
     */
    private class Groups(private val answer: () -> List<String>) : AssetSource("groups") {
        override suspend fun findAssets(query: FindAssetsQuery): FindAssetsResult = FindAssetsResult(emptyList())
        override suspend fun getGroups(): List<String> = answer()
    }

    private fun ask(source: AssetSource, scopeId: Int, requestId: Int) {
        AssetSource::class.java.getDeclaredMethod("internalGetGroups", Int::class.java, Int::class.java)
            .apply { isAccessible = true }
            .invoke(source, scopeId, requestId)
        // If the main looper is not idled, anything the call posted to it has not run when the
        // test reads answers.
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun aSourceAnswerOrErrorReachesTheEngineAndACancelledRequestAnswersNothing() {
        ask(Groups { listOf("a", "b") }, 41, 1)
        assertEquals(Result.success(listOf("a", "b")), AssetNativeApi.answers[41 to 1])

        ask(Groups { throw IllegalStateException("no groups") }, 41, 2)
        assertEquals("no groups", AssetNativeApi.answers[41 to 2]!!.exceptionOrNull()!!.message)

        ask(Groups { throw CancelSignal.instance }, 41, 3)
        assertFalse(AssetNativeApi.answers.containsKey(41 to 3))
    }

    @Test
    fun aRequestOffTheEngineThreadIsRefused() {
        var error: Throwable? = null
        // Method.invoke wraps what the method throws in an InvocationTargetException, so the
        // refusal is checked as its cause; join makes error visible before the assertion reads it.
        thread { error = runCatching { ask(Groups { emptyList() }, 42, 1) }.exceptionOrNull() }.join()
        assertTrue(error!!.cause is IllegalArgumentException)
        shadowOf(Looper.getMainLooper()).idle()
    }
}
