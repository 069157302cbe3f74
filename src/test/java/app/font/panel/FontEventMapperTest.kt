/*
 * Each mapper pairs a kind number with a callback. When invoked with a control's value, it calls
 * the callback with the event for that kind. Kinds 10 and 9 turn a font option into a font change
 * with file and typeface, or into a typeface change. Kinds 22 and 23 split a size into an offset.
 */
package app.font.panel

import android.net.Uri
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import app.editor.ChangeFont
import app.editor.OnChangeTypeface
import fonts.FontOption
import ly.img.engine.FontStyle
import ly.img.engine.Typeface
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The font panel's handler turns a control's value into the editor event of its kind. */
@RunWith(RobolectricTestRunner::class)
class FontEventMapperTest {
    @Test
    fun aFontTapSendsTheEventThatSetsTheFont() {
        val typeface = Typeface("Serif", emptyList())
        val uri = Uri.parse("file:///fonts/Serif-Bold.ttf")
        val font = FontOption(typeface, uri, FontWeight.Bold, FontStyle.NORMAL)
        val sent = mutableListOf<Any?>()

        // Both mappers add to the same list, so the expected order is kind 10's event and then
        // kind 9's.
        FontEventMapper(10) { sent += it; Unit }.invoke(font)
        FontEventMapper(9) { sent += it; Unit }.invoke(font)

        assertEquals(listOf(ChangeFont(uri, typeface), OnChangeTypeface(typeface)), sent)
    }

    @Test
    fun aPackedKindPassesOneHalfAndZeroesTheOther() {
        // The callback multiplies the int it gets by ten, which shows which half of the size
        // reached it.
        val echo: (Any?) -> Any = { (it as Int) * 10 }

        // Kind 22 passes the width, 5, and its result 50 lands in x with y at 0. Kind 23 passes
        // the height, 7, and 70 lands in y.
        assertEquals(IntOffset(50, 0), FontEventMapper(22, echo).invoke(IntSize(5, 7)))
        assertEquals(IntOffset(0, 70), FontEventMapper(23, echo).invoke(IntSize(5, 7)))
    }
}
