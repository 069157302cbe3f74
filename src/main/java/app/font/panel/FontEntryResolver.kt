/*
 * Turns a picked library asset into a FontOption by choosing one font of its typeface: normal
 * upright first, then bold upright, normal italic, bold italic, and otherwise the first font in
 * the list.
 */
package app.font.panel

import fonts.FontOption
import fonts.FontOptionMapper
import library.AssetItem
import ly.img.engine.FontStyle
import ly.img.engine.FontWeight

// Bound to the mapper that owns this conversion.
class FontEntryResolver(
    private val mapper: FontOptionMapper,
) : (AssetItem) -> FontOption {
    override fun invoke(selection: AssetItem): FontOption {
        // Throws IllegalArgumentException when the asset has no typeface.
        val typeface = requireNotNull(selection.asset.payload.typeface)
        val fonts = typeface.fonts
        // Example: a typeface with only light italic and bold italic fonts yields bold italic. An
        // empty list makes fonts[0] throw.
        val font = fonts.firstOrNull { it.weight == FontWeight.NORMAL && it.style != FontStyle.ITALIC }
            ?: fonts.firstOrNull { it.weight == FontWeight.BOLD && it.style != FontStyle.ITALIC }
            ?: fonts.firstOrNull { it.weight == FontWeight.NORMAL && it.style == FontStyle.ITALIC }
            ?: fonts.firstOrNull { it.weight == FontWeight.BOLD && it.style == FontStyle.ITALIC }
            ?: fonts[0]
        return FontOption(
            asset = typeface,
            fileUri = font.uri,
            fontWeight = androidx.compose.ui.text.font.FontWeight(font.weight.value),
            fontStyle = font.style,
        )
    }
}
