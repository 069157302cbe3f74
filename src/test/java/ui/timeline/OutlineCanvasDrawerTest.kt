/*
 * Checks the exact sequence of drawing calls that OutlineCanvasDrawer makes on a canvas. A proxy
 * canvas records each translate and drawRoundRect call, so the test compares what was drawn and
 * does not look at pixels. At density 2, one dp is 2 px, which is the source of the 2 px inset and
 * the 4 px shrink in the expected calls.
 */
package ui.timeline

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.drawscope.CanvasDrawScope
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class OutlineCanvasDrawerTest {
    @Test
    fun aClipsOutlineIsItsShadeThenTheAccentOneDpInside() {
        val calls = mutableListOf<String>()
        // Every other Canvas method falls through and is ignored.
        val canvas = Proxy.newProxyInstance(Canvas::class.java.classLoader, arrayOf(Canvas::class.java)) { _, method, args ->
            when (method.name) {
                "translate" -> calls += "translate ${args[0]} ${args[1]}"
                "drawRoundRect" -> {
                    // Arguments 0 to 5 are left, top, right, bottom and the two corner radii;
                    // argument 6 is the paint.
                    val paint = args[6] as Paint
                    calls += "rect ${args.take(6).joinToString(" ")} ${Integer.toHexString(paint.color.toArgb())}"
                }
            }
            // Null serves as the return value for the void canvas methods.
            null
        } as Canvas
        // Corner radius 4 x 4, packed as the caller packs it; the shade is drawn at 0.24 alpha (0x3d).
        val corner = (4f.toRawBits().toLong() shl 32) or (4f.toRawBits().toLong() and 0xffffffffL)
        // The first colour is the shade and the third is the accent; both are passed as the raw
        // bits of the packed Compose colour.
        val drawer = OutlineCanvasDrawer(Color.Red.value.toLong(), corner, Color.Blue.value.toLong())
        // 100 x 40 less 2 px on each side gives the 96 x 36 inner rectangle.
        CanvasDrawScope().draw(Density(2f), LayoutDirection.Ltr, canvas, Size(100f, 40f)) { drawer.invoke(this) }

        assertEquals(
            listOf(
                "rect 0.0 0.0 100.0 40.0 4.0 4.0 3dff0000",
                "translate 2.0 2.0",
                "rect 0.0 0.0 96.0 36.0 4.0 4.0 ff0000ff",
                "translate -2.0 -2.0",
            ),
            calls,
        )
    }
}
