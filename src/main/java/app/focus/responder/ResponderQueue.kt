/*
 * Holds bring-into-view nodes and, on dispatch, asks each node's override or default responder to
 * show its local rectangle, skipping nodes without one.
 */
package app.focus.responder

import app.ui.compose5.ActionDispatcher
import collection.VectorStore
import geometry.OffsetValue

class ResponderQueue : ResponderHost {

    val queue = VectorStore(arrayOfNulls<ViewBringIntoViewNode>(16), 0)

    override suspend fun dispatch(rect: OffsetValue) {
        // Size is read once, so nodes added during dispatch are skipped.
        val size = queue.size
        if (size <= 0) return

        val content = queue.content
        for (i in 0 until size) {
            val node = content[i] as ViewBringIntoViewNode
            val responder = node.responderOverride ?: node.defaultResponder
            val localRect = node.localRect()
            if (localRect != null) {
                responder.bringIntoView(localRect, ActionDispatcher(4, rect, node))
            }
        }
    }
}
