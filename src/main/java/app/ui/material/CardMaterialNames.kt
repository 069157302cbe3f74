/*
 * Each object here forwards to another module without changing any argument, so a caller's
 * argument order and its changed and defaults masks must match what the target expects.
 */
package app.ui.material

import androidx.compose.runtime.Composer
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.TextStyle
import app.swipe.j0_2
import material.Texts
import material.TypographyLocals

// Binding (README, "The Compose binding"): material3's Icon and Text in compiled form and the
// theme's typography, under the names that app/ui4's compiled cards call.

typealias TypeScale = androidx.compose.material3.Typography

object TypeScales {
    /**
     * Reading this local during composition gives the nearest provided Typography, so the cards'
     * text follows the theme in scope.
     */
    val local: ProvidableCompositionLocal<androidx.compose.material3.Typography> = TypographyLocals.localTypography
}

object IconViews {
    /**
     * tint is a Color passed as its packed Long; the last int is the defaults mask of the compiled
     * form.
     */
    fun icon(icon: ImageVector, contentDescription: String?, modifier: Modifier?, tint: Long, composer: Composer, changed: Int, defaults: Int) =
        j0_2.b(icon, contentDescription, modifier, tint, composer, changed, defaults)
}

object TextViews {
    /**
     * Seventeen Text parameters in compiled order, then the composer, two changed masks (one int
     * cannot hold flags for all seventeen) and the defaults mask.
     */
    fun text(
        text: String, modifier: Modifier?, color: Long, fontSize: Long, fontStyle: Any?, fontWeight: Any?,
        fontFamily: Any?, letterSpacing: Long, textDecoration: Any?, textAlign: Any?, lineHeight: Long,
        overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int, onTextLayout: Any?, style: TextStyle?,
        composer: Composer, changed: Int, changed1: Int, defaults: Int,
    ) = Texts.text(
        text, modifier, color, fontSize, fontStyle, fontWeight, fontFamily, letterSpacing, textDecoration, textAlign,
        lineHeight, overflow, softWrap, maxLines, minLines, onTextLayout, style, composer, changed, changed1, defaults,
    )
}
