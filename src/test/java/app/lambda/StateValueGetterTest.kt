/*
 * Calls StateValueGetter's invoke on mutable states, each with a kind number. Kind 0 returns the
 * Offset the state holds. Kind 1 says whether that Offset is specified and turns false once the
 * state holds Offset.Unspecified. Kinds 7 and 2 read a value made by Jf.V_2 from a scroll state, a
 * Boolean flag state and a job.
 */
package app.lambda

import androidx.compose.foundation.ScrollState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.geometry.Offset
import kotlinx.coroutines.Job
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** StateValueGetter: a state's offset read back, whether it is specified, and whether a state is in motion. */
class StateValueGetterTest {
    @Test
    fun anOffsetIsReadAndItsSpecifiedFlagComputed() {
        val state = mutableStateOf(Offset(3f, 4f))
        assertEquals(Offset(3f, 4f), StateValueGetter(state, 0).invoke())
        assertEquals(true, StateValueGetter(state, 1).invoke())
        state.value = Offset.Unspecified
        assertEquals(false, StateValueGetter(state, 1).invoke())
    }

    @Test
    fun aStateIsInMotionWhileItsFlagHoldsOrItsJobRuns() {
        val flag = mutableStateOf(false)
        val job = Job()
        val motion = mutableStateOf(Jf.V_2(ScrollState(0), flag, job))
        // With the job still active and the flag false, kind 7 gives true.
        assertTrue(StateValueGetter(motion, 7).invoke() as Boolean)
        job.cancel()
        // Once the job is cancelled, with the flag still false, kind 7 gives false.
        assertFalse(StateValueGetter(motion, 7).invoke() as Boolean)
        flag.value = true
        // Kind 2 gives true once the flag is set, even though the job is already cancelled.
        assertTrue(StateValueGetter(motion, 2).invoke() as Boolean)
    }
}
