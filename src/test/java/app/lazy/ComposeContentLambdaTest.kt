/*
 * Invokes ComposeContentLambda directly inside setContent with currentComposer, once with kind 21
 * and once with kind 28. For kind 21, the content lambda counts its compositions, and changing the
 * labelSize state after the first frame must compose it a second time. For kind 28, two boxes are
 * composed, one with an overlay and one with nulls. Only the overlay's call is recorded, and its
 * first argument is a BoxScope.
 */
package app.lazy

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.unit.dp
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The merged restart lambda's inline boxes: the outlined container (kind 21) and the gradient box (kind 28). */
@RunWith(RobolectricTestRunner::class)
class ComposeContentLambdaTest {
    /**
     * Runs queued main-looper work after each test, including any recomposition that is still
     * pending.
     */
    @After
    fun idleMainLooper() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun theOutlinedContainerComposesItsContentAndFollowsTheLabelSize() {
        val labelSize = mutableStateOf(Size(0f, 0f))
        var composed = 0
        // Has the (Composer, Int) shape of a composable lambda, ignores both arguments and only
        // counts its calls.
        val content: (Composer, Int) -> Unit = { _, _ -> composed++ }
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            // The trailing 0 is the changed-flags argument of the composable invoke.
            ComposeContentLambda(0, 21, labelSize, PaddingValues(16.dp), content).invoke(currentComposer, 0)
        }
        shadowOf(Looper.getMainLooper()).idle()
        // The first frame composes the content once.
        assertEquals(1, composed)
        // The label's size is read on every render: a new size composes the box again.
        labelSize.value = Size(40f, 12f)
        shadowOf(Looper.getMainLooper()).idle()
        // Recomposition runs on the next frame, which idling the looper lets happen, raising the
        // count from 1 to 2.
        assertEquals(2, composed)
    }

    @Test
    fun theGradientBoxHandsItsOverlayTheBoxScope() {
        val scopes = mutableListOf<Any?>()
        // Only the first argument, the scope, is kept, and the other two are ignored.
        val overlay: (Any?, Any?, Any?) -> Any? = { scope, _, _ -> scopes += scope }
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            ComposeContentLambda(0, 28, {}, null, overlay).invoke(currentComposer, 0)
            // Without an overlay the box holds its placeholder.
            ComposeContentLambda(0, 28, null, null, null).invoke(currentComposer, 0)
        }
        shadowOf(Looper.getMainLooper()).idle()
        // Only one entry exists, because the second box has no overlay to call.
        assertEquals(1, scopes.size)
        assertTrue(scopes[0] is BoxScope)
    }
}
