/*
 * Supplies a font option row's label: its asset's name.
 */
package app.font.panel

import androidx.compose.runtime.Composable
import fonts.FontOption

object FontNameLabel {
    @Composable
    operator fun invoke(it: FontOption): String = it.asset.name
}
