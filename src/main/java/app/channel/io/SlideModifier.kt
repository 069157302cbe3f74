package app.channel.io

import androidx.compose.runtime.State
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize

/**
 * A slide in/out of an enter/exit transition: the slide used when entering and the one used when
 * exiting, either absent (no offset). CanvasBlock gives the offset of each state from them.
 */
class SlideModifier(val slideIn: State<Slide?>, val slideOut: State<Slide?>)

/** One slide: the offset of the content, by the content's full size (compose-animation keeps its own internal). */
class Slide(val slideOffset: (IntSize) -> IntOffset)
