package app.material

import androidx.compose.material3.ColorScheme
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.CompositionLocal
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.ui.graphics.Color
import material.TypographyLocals

// Binding (README, "The Compose binding"): material3's theme and content-colour locals as app/ui3's
// DisabledContentTint reads them.

typealias ThemeColors = ColorScheme

/** The accent colour (a checked item's): the scheme's primary, packed. */
fun ColorScheme.accentColor(): Long = primary.value.toLong()

object TypographyKeys {
    val localTypography: CompositionLocal<androidx.compose.material3.Typography> get() = TypographyLocals.localTypography
}

object ContentColorKeys {
    val localContentColor: ProvidableCompositionLocal<Color> get() = LocalContentColor
}
