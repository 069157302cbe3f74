/*
 * Drives PanelReducer's two callers against a subclass that records what reaches it.
 * DelegatingLambda is composed with kinds 0, 1 and -1 to see which render method each kind
 * reaches. SuspendStep is resumed by hand to see how it calls reduce, what it keeps, and what it
 * passes on to its completion.
 */
package app.editor2

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.Composable
import app.event.EditorEventSink
import app.upload.asset.EditorTarget
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/** The reducer's two callers: DelegatingLambda picks a panel by kind; SuspendStep re-enters reduce. */
@RunWith(RobolectricTestRunner::class)
class PanelReducerCallersTest {
    /**
     * Records each render call with the action it received, and the arguments and continuation of
     * the last reduce call.
     */
    private class RecordingReducer : PanelReducer() {
        val rendered = mutableListOf<Pair<String, EditorTarget>>()
        var reducedWith: Continuation<Any?>? = null
        /**
         * The "unset" start values let the null checks prove that reduce was called with null, not
         * merely never called.
         */
        var firstArg: Any? = "unset"
        var thirdArg: Any? = "unset"

        override fun reduce(first: Any?, continuation: Continuation<Any?>, third: Any?): Any? {
            firstArg = first
            thirdArg = third
            reducedWith = continuation
            // The cast assumes the continuation is a SuspendStep; the returned string lets the
            // test see that the step's result reached reduce.
            return "reduced " + (continuation as SuspendStep).result
        }

        @Composable
        override fun renderPanel(action: EditorTarget) {
            rendered += "panel" to action
        }

        @Composable
        override fun renderPanelAlt(action: EditorTarget) {
            rendered += "alt" to action
        }
    }

    @After
    fun idleMainLooper() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun onlyKindZeroRendersThePanelOtherKindsTheAlternative() {
        val reducer = RecordingReducer()
        val action = object : EditorEventSink {}
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            DelegatingLambda(reducer, action, 0)()
            DelegatingLambda(reducer, action, 1)()
            DelegatingLambda(reducer, action, -1)()
        }
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("panel", "alt", "alt"), reducer.rendered.map { it.first })
        // Every render call receives the same action object the lambda was built with.
        reducer.rendered.forEach { assertSame(action, it.second) }
    }

    @Test
    fun aResumedStepReentersReduceWithItsResultAndTheSignBit() {
        val reducer = RecordingReducer()
        var completed: Result<Any?>? = null
        val completion = object : Continuation<Any?> {
            override val context: CoroutineContext get() = EmptyCoroutineContext
            override fun resumeWith(result: Result<Any?>) {
                completed = result
            }
        }
        val step = SuspendStep(reducer, completion)
        // The label is 1 before resuming; resuming sets the sign bit as well, so 1 becomes
        // Int.MIN_VALUE or 1, which is -2147483647.
        step.label = 1
        step.resumeWith(Result.success("value"))
        assertSame(step, reducer.reducedWith)
        assertNull(reducer.firstArg)
        assertNull(reducer.thirdArg)
        assertEquals("value", step.result)
        assertEquals(Int.MIN_VALUE or 1, step.label)
        // Whatever reduce returns is delivered to the completion, here "reduced " followed by the
        // resumed value.
        assertEquals("reduced value", completed!!.getOrThrow())
    }
}
