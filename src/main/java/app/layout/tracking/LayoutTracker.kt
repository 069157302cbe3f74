package app.layout.tracking

import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.unit.toSize

/** Keeps the layout coordinates of the node that it tracks, null until it is laid out. */
class LayoutTracker {
    var coordinates: LayoutCoordinates? = null

    fun currentLayout(): TrackedLayout? = coordinates?.takeIf { it.isAttached }?.let { TrackedLayout(it) }

    class TrackedLayout(private val coordinates: LayoutCoordinates) {
        /** The node's size (its bounds in its own coordinates start at zero). */
        fun bounds(): androidx.compose.ui.geometry.Size = coordinates.size.toSize()
    }
}
