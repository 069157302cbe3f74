package app.toggle

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/** A toggle's state, drawn by a [ToggleRenderer] (app.swipe.ComposeContentLambda hands it on as is). */
interface ToggleState

/** A toggle's drawing options, handed on as is to a [ToggleRenderer]. */
interface ToggleOptions

/** Draws a toggle (its state, modifier, options and flag) in compiled form: the composer passed by hand. */
fun interface ToggleRenderer {
    fun render(state: ToggleState, modifier: Modifier, options: ToggleOptions, flag: Boolean, composer: Composer, changed: Int, defaults: Int)
}
