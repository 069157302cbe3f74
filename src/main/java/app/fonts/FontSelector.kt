package app.fonts

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import ly.img.engine.FontStyle
import ly.img.engine.FontWeight

/** The font options that app.swipe.ComposeLambda's kind 2 draws, in compiled form (the composer passed by hand). */
object FontSelector {
    /**
     * One option per font of [fonts], each drawn by [content] (font, composer, changed); a tap hands
     * the font to [onChange]. The text, weight and style are handed on by no line; the defaults mask
     * leaves none out in the only call.
     */
    @Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
    fun fontOptions(
        fonts: List<*>?,
        text: String?,
        weight: FontWeight?,
        style: FontStyle?,
        content: Function3<*, *, *, *>,
        onChange: Function1<*, *>?,
        composer: Composer?,
        changed: Int,
        defaults: Int,
    ) {
        val option = content as Function3<Any?, Composer, Int, Unit>
        val change = onChange as Function1<Any?, Any?>?
        val block: @Composable () -> Unit = {
            Column {
                fonts.orEmpty().forEach { font ->
                    Box(Modifier.clickable { change?.invoke(font) }) {
                        option.invoke(font, currentComposer, 0)
                    }
                }
            }
        }
        (block as Function2<Composer, Int, Unit>).invoke(composer!!, 0)
    }
}
