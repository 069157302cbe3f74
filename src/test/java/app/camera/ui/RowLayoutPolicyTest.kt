/*
 * Composes a Layout using RowLayoutPolicy(8, 0, 0) around a 100 dp box and a 500 dp box. Under the
 * mdpi qualifier, 1 dp equals 1 px. Every node's bounds relative to its parent are recorded
 * through onGloballyPositioned. The layout turns out to be 100 × 100, taken from the first child,
 * while the second child is placed at (−8, −8) and sized 116 × 116, whatever size it asks for
 * itself.
 */
package app.camera.ui

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.positionInParent
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.unit.dp
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The row layout: the layout takes its first child's size, the second child grows by the spacing on each side around it. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "mdpi")
class RowLayoutPolicyTest {
    @Test
    fun theSecondChildSurroundsTheFirstGrownByTheSpacing() {
        // Index 0 holds the first child, index 1 the second child, and index 2 the layout itself.
        val bounds = arrayOfNulls<Rect>(3)
        // Builds a rectangle from the node's position in its parent and its measured size.
        fun rect(it: LayoutCoordinates) = it.positionInParent().let { p -> Rect(p.x, p.y, p.x + it.size.width, p.y + it.size.height) }
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            // The outer Box gives the Layout a parent at the origin.
            Box {
            Layout(
                content = {
                    Box(Modifier.size(100.dp).onGloballyPositioned { bounds[0] = rect(it) })
                    Box(Modifier.size(500.dp).onGloballyPositioned { bounds[1] = rect(it) })
                },
                modifier = Modifier.onGloballyPositioned { bounds[2] = Rect(0f, 0f, it.size.width.toFloat(), it.size.height.toFloat()) },
                measurePolicy = RowLayoutPolicy(8, 0, 0),
            )
            }
        }
        // Runs composition, measurement, placement and the positioning callbacks.
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(Rect(0f, 0f, 100f, 100f), bounds[2])
        assertEquals(Rect(0f, 0f, 100f, 100f), bounds[0])
        // The second child spans −8 to 108, which is 100 + 2 × 8 = 116 px.
        assertEquals(Rect(-8f, -8f, 108f, 108f), bounds[1])
        shadowOf(Looper.getMainLooper()).idle()
    }
}
