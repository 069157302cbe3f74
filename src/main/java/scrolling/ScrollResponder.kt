@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package scrolling

import Jf.o
import Jf.y0
import androidx.compose.foundation.gestures.ContentInViewNode
import androidx.compose.ui.geometry.Rect

/**
 * Binding (README, "The Compose binding"): foundation's scroll container node (ContentInViewNode,
 * internal) as a bring-into-view responder: its viewport size (packed) and the offset that brings
 * a rect into view (packed), read as Jf's binding reads them.
 */
class ScrollResponder(private val node: Any) {
    val viewportSize: Long
        get() = (node as ContentInViewNode).y0

    fun offsetFor(size: Long, rect: Rect): Long = (node as ContentInViewNode).o(size, rect)
}
