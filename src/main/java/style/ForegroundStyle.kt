package style

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.SpanStyle

/** A span's text foreground: a colour, or unspecified (Compose text's TextForegroundStyle, internal there). */
interface ForegroundStyle {
    fun color(): Color
}

class ColorStyle(private val value: Color) : ForegroundStyle {
    override fun color(): Color = value
}

object UnspecifiedStyle : ForegroundStyle {
    val INSTANCE: ForegroundStyle
        get() = this

    override fun color(): Color = Color.Unspecified
}

/** The span's geometric transform (SpanStyle.textGeometricTransform). */
val SpanStyle.geometricTransform: androidx.compose.ui.text.style.TextGeometricTransform?
    get() = textGeometricTransform

/** The span's foreground as a style. */
val SpanStyle.foreground: ForegroundStyle
    get() = if (color != Color.Unspecified) ColorStyle(color) else UnspecifiedStyle
