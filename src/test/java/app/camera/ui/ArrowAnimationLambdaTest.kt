package app.camera.ui

import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.AndroidPath
import androidx.compose.ui.unit.Density
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The arrow's icon path: a triangle pointing right below 90° and above 270°, two bars from 90° through 270°, centred in the bounds. */
@RunWith(RobolectricTestRunner::class)
class ArrowAnimationLambdaTest {
    private fun bounds(angle: Float): Rect {
        val path = AndroidPath()
        ArrowAnimationLambda(angle, Density(1f)).invoke(path, Size(100f, 100f), 0)
        return path.getBounds()
    }

    @Test
    fun theAngleChoosesTheTriangleOrTheBars() {
        // 11 x 14 triangle centred, moved 2 right; bars 4 wide with a 4 gap, 14 high.
        assertEquals(Rect(46.5f, 43f, 57.5f, 57f), bounds(0f))
        assertEquals(Rect(44f, 43f, 56f, 57f), bounds(180f))
        assertEquals(Rect(46.5f, 43f, 57.5f, 57f), bounds(271f))
    }
}
