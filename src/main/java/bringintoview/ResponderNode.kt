package bringintoview

import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.layout.LayoutCoordinates

/**
 * A bring-into-view responder's node (app.lambda.SwitchLambda, kinds 2 and 20): its own
 * coordinates, once placed, and the responder that gives the rect for its parent.
 */
abstract class ResponderNode {
    abstract val responder: Any

    abstract val coordinates: LayoutCoordinates?

    companion object {
        /**
         * The rect that [provider] gives for [child], in [node]'s coordinates; null while the node
         * is not placed, the child is detached or the provider gives none.
         */
        @JvmStatic
        fun boundsOf(node: ResponderNode, child: LayoutCoordinates, provider: () -> Rect?): Rect? {
            val coordinates = node.coordinates ?: return null
            if (!child.isAttached) return null
            val rect = provider() ?: return null
            return rect.translate(coordinates.localBoundingBoxOf(child, false).topLeft)
        }
    }
}
