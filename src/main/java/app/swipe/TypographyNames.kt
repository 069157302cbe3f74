package app.swipe

import androidx.compose.material3.Typography
import androidx.compose.runtime.CompositionLocal
import androidx.compose.ui.text.TextStyle

// Binding (README, "The Compose binding"): material3's typography local under app.swipe: u2_2.a the
// local, t2_2 the Typography with j its 10th style (bodyLarge).

object u2_2 {
    val a: CompositionLocal<Typography> get() = material.TypographyLocals.localTypography
}

typealias t2_2 = Typography

val Typography.j: TextStyle get() = bodyLarge
