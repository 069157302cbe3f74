/*
 * Builds a SliderHandler, either as kind 0 from a source and a callback, or from a callback, a
 * source and a kind number. It invokes the handler with one value and collects every event sent to
 * the callback, in order. Each kind is tried against a one-stop linear gradient or a solid red
 * fill.
 */
package app.compose

import androidx.compose.ui.graphics.Color
import app.editor.ChangeFillColor
import app.editor.ChangeGradientFillColors
import app.editor.EmptyAction
import app.fill.LinearGradientFill
import app.fill.SolidFill
import ly.img.engine.GradientColorStop
import ly.img.engine.RGBAColor
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import settings.StrokeColor

/** Each kind of the fill sliders' handler: the edit it sends, and EmptyAction when the fill read back differs. */
@RunWith(RobolectricTestRunner::class)
class SliderHandlerTest {
    private val red = Color.Red.value.toLong()
    private val blue = Color.Blue.value.toLong()
    /**
     * A horizontal gradient with a single opaque red stop at 0.
     */
    private val gradient = LinearGradientFill(0f, 0f, 1f, 0f, listOf(GradientColorStop(0f, RGBAColor(1f, 0f, 0f, 1f))))

    private fun sent(kind: Int, source: app.fill.ColorSource, value: Any?): List<Any?> {
        val events = mutableListOf<Any?>()
        val onChange: (Any?) -> Any? = { events += it }
        // Kind 0 uses a constructor with a different argument order and no kind parameter.
        val handler = if (kind == 0) SliderHandler(source, onChange) else SliderHandler(onChange, source, kind)
        handler.invoke(value)
        return events
    }

    @Test
    fun eachKindSendsItsEditAndEmptyActionOnAMismatch() {
        // Kind 0 with 0f sends nothing at all, while 45f sends only EmptyAction.
        assertEquals(emptyList<Any?>(), sent(0, gradient, 0f))
        assertEquals(listOf(EmptyAction.INSTANCE), sent(0, gradient, 45f))
        // Kind 1 sends the gradient edit alone, with no EmptyAction after it.
        assertEquals(listOf(ChangeGradientFillColors(1, red)), sent(1, gradient, StrokeColor(red)))
        assertEquals(listOf(ChangeGradientFillColors(0, blue), EmptyAction.INSTANCE), sent(3, gradient, StrokeColor(blue)))
        // Kind 2 against a solid fill sends ChangeFillColor, followed by EmptyAction.
        assertEquals(listOf(ChangeFillColor(blue), EmptyAction.INSTANCE), sent(2, SolidFill(red), StrokeColor(blue)))
    }
}
