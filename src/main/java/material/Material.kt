package material

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import compat.ComposeCalls

// Binding (README, "The Compose binding"): material3's Text, ListItem and Typography as the files
// call them (compiled form: the composer, the change flags and the defaults mask passed by hand).

typealias Typography = androidx.compose.material3.Typography

/** The body text style of the theme. */
val androidx.compose.material3.Typography.bodyStyle: TextStyle
    get() = bodyMedium

object Texts {
    /** material3's ProvideTextStyle(style, content) in compiled form. */
    @JvmStatic
    fun provideStyle(style: TextStyle, content: Function2<*, *, *>, composer: Composer, changed: Int) =
        TextStyleCalls.provideStyle(style, content, composer, changed)

    /** material3 Text; the defaults mask leaves out every argument but text, modifier, color and style. */
    @JvmStatic
    fun text(
        text: String, modifier: Modifier?, color: Long, fontSize: Long, fontStyle: Any?, fontWeight: Any?,
        fontFamily: Any?, letterSpacing: Long, textDecoration: Any?, textAlign: Any?, lineHeight: Long,
        overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int, onTextLayout: Any?, style: TextStyle?,
        composer: Composer, changed: Int, changed1: Int, defaults: Int,
    ) {
        ComposeCalls.text(
            text,
            if ((defaults and 2) != 0 || modifier == null) Modifier else modifier,
            if ((defaults and 4) != 0) Color.Unspecified.value.toLong() else color,
            if ((defaults and 0x10000) != 0 || style == null) TextStyle.Default else style,
            composer
        )
    }
}

object ListItems {
    /** material3 ListItem with its headline, modifier and leading content; the rest keep their defaults. */
    @JvmStatic
    fun listItem(
        headline: Any, modifier: Modifier?, overline: Any?, supporting: Any?, leading: Any?,
        trailing: Any?, colors: Any?, tonalElevation: Float, shadowElevation: Float,
        composer: Composer, changed: Int, defaults: Int,
    ) {
        ComposeCalls.listItem(headline, if ((defaults and 2) != 0 || modifier == null) Modifier else modifier, leading, composer)
    }
}
