/*
 * Composes a lazy item's content at index 3 inside a Robolectric activity, then changes a snapshot
 * state that the content reads and checks that the same index is drawn again. The drawn list
 * records each pass as "index:label", so its order shows the first composition followed by the
 * recomposition.
 */
package app.ui5

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/** A lazy item's restart slot (ComposableSlot): the item composes at its index and is drawn again through its slot. */
@RunWith(RobolectricTestRunner::class)
class ItemSlotTest {
    /**
     * Runs the main looper's pending work after each test, so apply notifications posted by state
     * writes do not carry into the next test.
     */
    @After
    fun idleMainLooper() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun anItemIsDrawnAgainAtItsIndexThroughItsSlotWhenAStateThatItReadChanges() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val label = mutableStateOf("a")
        val drawn = mutableListOf<String>()
        // The content reads label.value, which subscribes this item to that state; without the
        // read, a new label would not draw the item again.
        val provider = p0.w_2 { index, _, _ -> drawn += "$index:${label.value}" }
        activity.setContent { provider.f(3, currentComposer, 0) }
        // Advances 100 ms of main-looper time so the first composition finishes before drawn is
        // checked.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
        assertEquals(listOf("3:a"), drawn)

        // The write marks only the scope that read label, and the next idle lets that frame run,
        // which appends "3:b" after "3:a".
        label.value = "b"
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
        assertEquals(listOf("3:a", "3:b"), drawn)
    }
}
