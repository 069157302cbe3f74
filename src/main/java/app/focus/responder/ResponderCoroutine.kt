/*
 * Asks the node's override responder, or else its default one, to bring its local rectangle into
 * view; returns early when that rectangle is null.
 */
package app.focus.responder

import geometry.OffsetValue

internal suspend fun ResponderNode.responderCoroutine(boundsProvider: () -> OffsetValue?) {
    val responder = this.responderOverride ?: this.defaultResponder
    val localRect = this.localRect() ?: return
    responder.bringIntoView(localRect, boundsProvider)
}
