package app.font.panel

import androidx.compose.ui.text.font.FontWeight
import ly.img.android.pesdk.ui.R
import ly.img.engine.FontStyle

/** The font panel's labels: the name of a font's weight and style (FontNameFormatter). */
/** FontCatalog under the name that app.ui.content.ComposeContentLambda's font row calls it by. */
typealias u_2 = FontCatalog

object FontCatalog {
    private val upright = intArrayOf(
        R.string.font_style_thin, R.string.font_style_extra_light, R.string.font_style_light, R.string.font_style_regular,
        R.string.font_style_medium, R.string.font_style_semi_bold, R.string.font_style_bold, R.string.font_style_extra_bold,
        R.string.font_style_black,
    )
    private val italic = intArrayOf(
        R.string.font_style_thin_italic, R.string.font_style_extra_light_italic, R.string.font_style_light_italic,
        R.string.font_style_italic, R.string.font_style_medium_italic, R.string.font_style_semi_bold_italic,
        R.string.font_style_bold_italic, R.string.font_style_extra_bold_italic, R.string.font_style_black_italic,
    )

    /** The string resource naming [weight] (100 thin to 900 black, rounded to the nearest hundred) in [style]. */
    fun styleNameRes(weight: FontWeight, style: FontStyle): Int {
        val index = ((weight.weight + 50) / 100 - 1).coerceIn(0, 8)
        return if (style == FontStyle.ITALIC) italic[index] else upright[index]
    }

    /** [styleNameRes] under the name that app.ui.content.ComposeContentLambda's font row calls it by. */
    fun a(weight: FontWeight, style: FontStyle): Int = styleNameRes(weight, style)

    /** The text block's size modes (text/sizeMode) that the font panel's picker offers. */
    val sizeModes: List<String> = app.scene.assets.SizeMode.entries.map { it.name }
}
