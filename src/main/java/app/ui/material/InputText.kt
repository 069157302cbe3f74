package app.ui.material

import androidx.compose.runtime.Composer
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import material.Texts
import material.TypographyLocals

// Binding (README, "The Compose binding"): material3's Text in compiled form (material.Texts.text)
// and the theme's typography, whose label style a text button's label takes.

typealias TextStyleHolder = androidx.compose.material3.Typography

/** The label style of the theme (a text button's label). */
val androidx.compose.material3.Typography.value: TextStyle
    get() = labelLarge

object UEditorScope {
    val current: ProvidableCompositionLocal<androidx.compose.material3.Typography> = TypographyLocals.localTypography
}

@Suppress("FunctionName")
fun InputText(
    text: String, modifier: Modifier?, color: Long, fontSize: Long, fontStyle: Any?, fontWeight: Any?,
    fontFamily: Any?, letterSpacing: Long, textDecoration: Any?, textAlign: Any?, lineHeight: Long,
    overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int, onTextLayout: Any?, style: TextStyle?,
    composer: Composer, changed: Int, changed1: Int, defaults: Int,
) = Texts.text(
    text, modifier, color, fontSize, fontStyle, fontWeight, fontFamily, letterSpacing, textDecoration, textAlign,
    lineHeight, overflow, softWrap, maxLines, minLines, onTextLayout, style, composer, changed, changed1, defaults,
)
