/*
 * Checks ZipUtils.process with a scope whose engine has been created but is not yet running. The
 * call starts in an undispatched coroutine on the Unconfined dispatcher, so it runs at once on the
 * test thread and suspends there. The test then sets the engine running and, without idling any
 * looper, checks that the coroutine completed with the engine and that the state was cleared.
 */
package app.util

import android.net.Uri
import androidx.compose.runtime.mutableStateOf
import app.editor.config.EditorImpl
import app.scene.assets.EngineInstance
import appcontext.ApplicationContextHolder
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import scope.EditorContext2
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/** ZipUtils.process: the state holds the flag while the scope's engine starts, then false, and process gives the engine. */
@RunWith(RobolectricTestRunner::class)
class ProcessTest {
    init {
        // Set in the constructor, so it is in place before the test creates an engine.
        ApplicationContextHolder.context = RuntimeEnvironment.getApplication()
    }

    @Test
    fun theStateHoldsTheFlagUntilTheEngineRuns() {
        val engine = EngineInstance("process", false, 1).apply { nativeEngineId = coreApi.createEngine(-1, false, false) }
        val scope = object : EditorContext2() {
            override val context = EditorImpl(RuntimeEnvironment.getApplication(), engine, Uri.EMPTY)
        }
        val state = mutableStateOf<Any?>(null)

        val job = GlobalScope.async(Dispatchers.Unconfined, CoroutineStart.UNDISPATCHED) {
            // process receives the raw continuation. Under this intrinsic it either returns its
            // value at once or returns the suspension marker and resumes the continuation later,
            // which is why the job can still be active afterwards.
            suspendCoroutineUninterceptedOrReturn<Any?> { ZipUtils.process(scope, state, true, it) }
        }

        assertTrue(job.isActive)
        assertEquals(true, state.value)
        // On the Unconfined dispatcher the resumption runs on this thread, so completion can be
        // checked right after the write without idling.
        engine.running.value = true
        assertTrue(job.isCompleted)
        assertEquals(false, state.value)
        assertSame(engine, job.getCompleted())
    }
}
