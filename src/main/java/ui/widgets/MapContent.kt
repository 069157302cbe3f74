/*
 * Stores the arguments of an InlineText call so it can be replayed as a (Composer, Int) function:
 * modifier, label, map of values, text and font styles, and color. invoke forwards them with flags
 * given its lowest bit and passed through updateChangedFlags, and ignores its own Int argument.
 */
package ui.widgets

import app.font.FontWeightSpec
import app.text.TextStyleSpec
import app.textview.LazyKt
import app.ui.compose.ComposeRuntime
import app.ui.compose.Composer
import app.ui.modifier.Modifier2

class MapContent(
    val modifier: Modifier2,
    val label: String,
    val values: Map<*, *>,
    val style: TextStyleSpec,
    val color: Long,
    val textStyle: FontWeightSpec,
    val flags: Int,
    val changed: Int
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, p2: Int) {
        val flags = ComposeRuntime.updateChangedFlags(this.flags or 1)
        LazyKt.InlineText(
            this.modifier,
            this.label,
            this.values,
            this.style,
            this.color,
            this.textStyle,
            composer,
            flags,
            this.changed
        )
    }
}
