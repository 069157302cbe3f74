@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.lazy

import androidx.compose.foundation.lazy.layout.LazyLayoutSemanticState

// Binding (README, "The Compose binding"): the lazy layout semantic state's reads in ActionFunction
// case 0 (the scroll axis range's max value). Compose 1.7's LazyLayoutSemanticState has no
// canScrollForward or currentPosition; it gives scrollOffset and maxScrollOffset: a state can scroll
// forward while its offset is below its max, and its position is its offset. s_2.g() is the item
// provider's itemCount.

/** canScrollForward */
fun G_2.a(): Boolean = (this as LazyLayoutSemanticState).let { it.scrollOffset < it.maxScrollOffset }

/** currentPosition */
fun G_2.getCurrentPosition(): Float = (this as LazyLayoutSemanticState).scrollOffset

/** itemCount */
fun s_2.g(): Int = itemCount
