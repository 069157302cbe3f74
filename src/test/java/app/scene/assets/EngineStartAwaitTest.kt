/*
 * Checks that awaitEngineStart suspends while the engine's running flag is false and returns once
 * that flag turns true.
 */
package app.scene.assets

import appcontext.ApplicationContextHolder
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The editor's wait for its engine (awaitEngineStart, through its predicate ToggleCollector). */
@RunWith(RobolectricTestRunner::class)
class EngineStartAwaitTest {
    @Test
    fun aWaitForTheEngineEndsOnlyOnceItRuns() = runBlocking {
        ApplicationContextHolder.context = RuntimeEnvironment.getApplication()
        val engine = EngineInstance("await", false, 1)
        // UNDISPATCHED runs the body at once up to its first suspension, so isActive below means
        // it is suspended inside awaitEngineStart and not just queued.
        val waiting = launch(start = CoroutineStart.UNDISPATCHED) { engine.awaitEngineStart() }
        assertTrue(waiting.isActive)
        engine.running.value = true
        // The timeout turns a missed wake-up into a failure instead of a hang.
        withTimeout(5_000) { waiting.join() }
        assertTrue(waiting.isCompleted)
    }
}
