/*
 * Builds a typeface asset from the typeface source, runs it through the resolver with a font
 * option mapper, and checks the file, weight and style of the option that comes out. The fonts are
 * listed in mixed order, so the choice has to come from weight and style rather than from
 * position.
 */
package app.font.panel

import android.net.Uri
import app.assets.model.AssetType
import fonts.FontOptionMapper
import library.AssetItem
import ly.img.engine.Asset
import ly.img.engine.AssetPayload
import ly.img.engine.Font
import ly.img.engine.FontStyle
import ly.img.engine.FontWeight
import ly.img.engine.Typeface
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import sources.AssetSource

/** A typeface asset of the font library becomes the font option of its regular upright font, else its bold upright one. */
@RunWith(RobolectricTestRunner::class)
class FontEntryResolverTest {
    /**
     * Each file URI is built from the font's name, so the asserted URI shows which font was
     * picked.
     */
    private fun font(name: String, weight: FontWeight, style: FontStyle) =
        Font(Uri.parse("file:///fonts/$name.ttf"), name, weight, style)

    /**
     * Only the typeface part of the payload is set. The asset keeps the typeface source id and the
     * Typeface asset type.
     */
    private fun option(vararg fonts: Font) = FontEntryResolver(FontOptionMapper()).invoke(
        AssetItem(
            Asset(AssetPayload(null, null, Typeface("Serif", fonts.toList()))),
            AssetSource("ly.img.typeface"),
            AssetType.Typeface,
        ),
    )

    @Test
    fun aTypefacePicksItsRegularUprightFontThenItsBoldUprightOne() {
        // The regular font comes second, behind a bold italic one, and must still win over the
        // bold upright font after it.
        val regular = option(
            font("BoldItalic", FontWeight.BOLD, FontStyle.ITALIC),
            font("Regular", FontWeight.NORMAL, FontStyle.NORMAL),
            font("Bold", FontWeight.BOLD, FontStyle.NORMAL),
        )
        assertEquals("Serif", regular.asset.name)
        assertEquals(Uri.parse("file:///fonts/Regular.ttf"), regular.fileUri)
        // 400 and 700 are the standard weights for normal and bold.
        assertEquals(400, regular.fontWeight.weight)
        assertEquals(FontStyle.NORMAL, regular.fontStyle)

        // With no regular upright font, the regular italic one is passed over for the bold upright
        // one.
        val bold = option(
            font("Italic", FontWeight.NORMAL, FontStyle.ITALIC),
            font("Bold", FontWeight.BOLD, FontStyle.NORMAL),
        )
        assertEquals(Uri.parse("file:///fonts/Bold.ttf"), bold.fileUri)
        assertEquals(700, bold.fontWeight.weight)
    }
}
