package app.swipe

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/** An item's state, drawn by an [ItemRenderer] (ComposeContentLambda kind 0 hands it on as is). */
interface ItemState

/** An item's drawing options, handed on as is to an [ItemRenderer]. */
interface ItemOptions

/** Draws an item (its state, modifier, options and flag) in compiled form: the composer passed by hand. */
fun interface ItemRenderer {
    fun render(state: ItemState, modifier: Modifier, options: ItemOptions, flag: Boolean, composer: Composer, changed: Int, defaults: Int)
}
