/*
 * Places ComposedModifier, with mode 2 and a callback that records each FocusState, into a
 * Modifier.composed chain on a focusable 50 dp box. It then requests focus through a
 * FocusRequester and checks that the last state recorded is focused. Every change to the
 * composition or to focus is followed by idling the main looper, because Robolectric runs
 * Compose's work there.
 */
package app.lambda

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.unit.dp
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** ComposedModifier as Modifier.composed's factory: mode 2 tells its callback each focus state of the element. */
@RunWith(RobolectricTestRunner::class)
class ComposedModifierTest {
    /**
     * A real ComponentActivity, created and resumed by Robolectric's setup, hosts the composition.
     */
    private val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()

    @After
    fun idleCompose() {
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Suppress("UNCHECKED_CAST")
    @Test
    fun theFocusEventModifierTellsItsCallbackOfFocus() {
        val states = ArrayList<FocusState>()
        val requester = FocusRequester()
        // The cast lets the factory be passed as composed's composable Modifier extension.
        val factory = ComposedModifier(2, { state: FocusState -> states.add(state) }) as @Composable Modifier.() -> Modifier
        activity.setContent {
            // The composed modifier comes before focusable, so the focus target follows it in the
            // chain.
            Box(Modifier.size(50.dp).focusRequester(requester).composed(factory = factory).focusable())
        }
        shadowOf(Looper.getMainLooper()).idle()
        requester.requestFocus()
        shadowOf(Looper.getMainLooper()).idle()
        // The list is checked for emptiness first so that last() cannot throw on an empty list.
        assertTrue(states.isNotEmpty())
        assertTrue(states.last().isFocused)
    }
}
