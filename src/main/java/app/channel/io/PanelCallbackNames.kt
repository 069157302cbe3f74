package app.channel.io

import androidx.compose.runtime.State
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset

// The panels' callbacks under the names that app.ui.content.ComposeContentLambda makes them by:
// z_2(kind, onEvent) is PermissionCallbackFunction (25-27 the stroke's style, position and join
// options, 28 and 29 the bold and italic toggles, each handed on as its editor event).

typealias z_2 = PermissionCallbackFunction

/**
 * The Add audio button's offset block (kind 8, Modifier.offset's): the button moves along with its
 * list's scroll into the first item (the derived state's pixels), so it keeps its place over that item.
 */
class x_2(@JvmField val state: State<*>, @JvmField val kind: Int) : (Density) -> IntOffset {
    override fun invoke(density: Density): IntOffset = IntOffset(-((state.value as Number).toInt()), 0)
}
