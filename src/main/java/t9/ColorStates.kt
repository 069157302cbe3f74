package t9

// Binding (README, "The Compose binding"): i_2.f(color, composer, false) is the end of a
// button colour's compiled call: the colour's remembered, updated state (rememberUpdatedState),
// read at once (its colour, boxed), then the group that the caller opened for the call is ended
// (q(false)).

import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color

object i_2 {
    @JvmStatic
    fun f(color: Long, composer: Composer, isNode: Boolean): Any {
        val value = app.ui.compose.ComposeRuntime.rememberUpdatedState(Color(color.toULong()), composer).value
        if (isNode) composer.endNode() else composer.endReplaceableGroup()
        return value
    }
}
