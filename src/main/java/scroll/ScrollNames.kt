package scroll

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.ScrollScope
import androidx.compose.ui.geometry.Offset
import geometry.Offsets

/**
 * A scrollable's logic as the sheet's nested-scroll dispatch (ui.sheet.SheetActionLambda kind 2)
 * calls it: a delta, in the scrollable's own sign unless reverseDirection, is scrolled along the
 * orientation's axis in the scope, and the consumed part comes back packed.
 */
class ScrollingLogic(val orientation: Orientation, val reverseDirection: Boolean) {
    /** Scrolls the scope by the delta's component on the axis; the source (drag 1, fling 2) is not read. */
    fun dispatchScroll(scope: ScrollScope, delta: Long, @Suppress("UNUSED_PARAMETER") source: Int): Long {
        val offset = Offset(Offsets.x(delta), Offsets.y(delta))
        val axisDelta = if (orientation == Orientation.Horizontal) offset.x else offset.y
        val consumed = scope.scrollBy(axisDelta)
        val result = if (orientation == Orientation.Horizontal) Offset(consumed, 0f) else Offset(0f, consumed)
        return (java.lang.Float.floatToRawIntBits(result.x).toLong() shl 32) or
            (java.lang.Float.floatToRawIntBits(result.y).toLong() and 0xffffffffL)
    }
}

/** A drag's delta gathered between frames; the sheet's frame callback (kind 3) hands it on and clears it. */
class DeltaAccumulator {
    var pendingDelta: Float = 0f
}

/** One bring-into-view request in a queue: the area it asks for. */
class BringIntoViewRequest(val bounds: () -> androidx.compose.ui.geometry.Rect?)

/** The pending bring-into-view requests; a cancelled request is taken out (kind 5). */
class BringIntoViewQueue {
    val requests: MutableList<BringIntoViewRequest> = mutableListOf()
}

/** One requester's entry in a registry: the modifier that answers its requests. */
class RequesterEntry(val modifier: Any?)

/** A bring-into-view requester: the entries of the modifiers it is attached to. */
interface RequesterRegistry

class RequesterRegistryImpl : RequesterRegistry {
    val modifiers: MutableList<RequesterEntry> = mutableListOf()
}
