@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package b9

import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontSynthesis
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.font.getAndroidTypefaceStyle
import androidx.compose.ui.text.font.synthesizeTypeface

// Binding (README, "The Compose binding"): Compose UI's Android font helpers (Kotlin-internal) under
// b9.x0: t = FontSynthesis.synthesizeTypeface, h = getAndroidTypefaceStyle(weight, style).
object x0 {
    fun t(synthesis: FontSynthesis, typeface: Any?, font: Font, weight: FontWeight, style: FontStyle): Any =
        synthesis.synthesizeTypeface(typeface!!, font, weight, style)

    fun h(weight: FontWeight, style: FontStyle): Int = getAndroidTypefaceStyle(weight, style)
}
