package X7

import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter

/**
 * Binding (README, "The Compose binding"): Compose's Brush and ColorFilter makers as app/ui3's image
 * card calls them: u a vertical gradient of the colours, x a tint of the packed colour with the
 * blend mode given by its number (5 is SrcIn).
 */
object e_2 {
    @JvmStatic
    fun u(colors: List<Color>): Brush = Brush.verticalGradient(colors)

    @JvmStatic
    fun x(blendMode: Int, color: Long): ColorFilter =
        ColorFilter.tint(Color(color.toULong()), blendModes[blendMode])

    private val blendModes = listOf(
        BlendMode.Clear, BlendMode.Src, BlendMode.Dst, BlendMode.SrcOver, BlendMode.DstOver, BlendMode.SrcIn,
        BlendMode.DstIn, BlendMode.SrcOut, BlendMode.DstOut, BlendMode.SrcAtop, BlendMode.DstAtop, BlendMode.Xor,
        BlendMode.Plus, BlendMode.Modulate, BlendMode.Screen, BlendMode.Overlay, BlendMode.Darken, BlendMode.Lighten,
        BlendMode.ColorDodge, BlendMode.ColorBurn, BlendMode.Hardlight, BlendMode.Softlight, BlendMode.Difference,
        BlendMode.Exclusion, BlendMode.Multiply, BlendMode.Hue, BlendMode.Saturation, BlendMode.Color,
        BlendMode.Luminosity,
    )
}
