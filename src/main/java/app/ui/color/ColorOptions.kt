package app.ui.color

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import compat.ColorItemCall

/**
 * The colour options in compiled form (the composer passed by hand, README "How callers reach
 * them"): while visible, a row of the given colours, the one equal to [selected] (packed as
 * graphics.Color's Long) ringed; a tap hands that colour, packed, to [onSelect]; back calls
 * [onDismiss]. The callers give [onOther], [first] and [second] too; the row uses none of them.
 */
@Suppress("UNCHECKED_CAST")
fun ColorOptions(
    visible: Boolean,
    selected: Long,
    onOther: Function0<*>,
    onSelect: Function1<*, *>,
    onDismiss: Function0<*>,
    first: Boolean,
    second: Boolean,
    colors: List<Color>,
    composer: Composer,
    changed: Int,
    defaults: Int,
) {
    composer.startRestartGroup(2076351287)
    ColorOptionsCall.content(visible, selected, onSelect, onDismiss, colors, composer)
    // Recomposition restarts the row through its restart lambda, with the captured arguments.
    composer.endRestartGroup()?.updateScope(
        app.compose.ContentLambda(
            visible, selected, onOther as Function0<Unit>, onSelect as Function1<Any?, Any?>, onDismiss as Function0<Unit>,
            first, second, colors, changed, defaults
        )
    )
}

@Suppress("UNCHECKED_CAST")
@Composable
fun ColorOptionsContent(visible: Boolean, selected: Long, onSelect: Function1<*, *>, onDismiss: Function0<*>, colors: List<Color>) {
    if (!visible) return
    BackHandler { onDismiss.invoke() }
    Row(Modifier.padding(8.dp), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        for (color in colors) {
            val packed = color.value.toLong()
            ColorItemCall(packed, Modifier, packed == selected, false, { (onSelect as (Any?) -> Any?)(packed) }, 32f, 2f)
        }
    }
}
