/*
 * Draws a FontStyleTextView into a 200x100 bitmap and checks the text it cached for drawing. A
 * symbol between "A" and "b" is dropped, leaving "Ab". Text made only of symbols caches an empty
 * string, while defaultText reads "Aa".
 */
package ly.img.android.pesdk.ui.model

import android.graphics.Bitmap
import android.graphics.Canvas
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The font preview draws its text without symbols, or its default text when nothing is left. */
@RunWith(RobolectricTestRunner::class)
class FontStyleTextViewTest {
    @Test
    fun symbolsAreDroppedAndAnEmptyTextFallsBackToTheDefault() {
        val view = FontStyleTextView(RuntimeEnvironment.getApplication(), null)
        // Giving the view a 200x100 size first means the draw calls below run with real bounds.
        view.layout(0, 0, 200, 100)
        val canvas = Canvas(Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888))

        view.text = "A\u2665b"
        view.draw(canvas)
        assertEquals("Ab", view.cachedResult)

        view.text = "\u2665\u2663"
        view.draw(canvas)
        assertEquals("", view.cachedResult)
        assertEquals("Aa", view.defaultText)
    }
}
