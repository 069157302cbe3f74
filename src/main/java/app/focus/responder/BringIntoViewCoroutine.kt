package app.focus.responder

import app.mapping.PendingRequest
import app.mapping.ScrollState
import geometry.Color2
import geometry.OffsetValue
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.suspendCancellableCoroutine
import layout.Coordinates
import relocation.LocalRectReference
import kotlin.coroutines.resume

/**
 * Suspends until the request is completed or cancelled, or returns at once when there is nothing
 * to scroll.
 */
internal suspend fun ResponderNode.bringIntoViewCoroutine(
    selfLayoutCoordinates: Coordinates,
    bringIntoViewBounds: () -> OffsetValue?
) {
    // Throws ClassCastException if the responder is not a ScrollState.
    val scrollState = this.responder as ScrollState

    val localRect = LocalRectReference(this, selfLayoutCoordinates, bringIntoViewBounds)

    // If the local rect is unknown or already in view then we have no work to do.
    val rect = localRect()
    if (rect == null || scrollState.relocationOffset(scrollState.viewportSize, rect) == Color2.Zero) {
        return
    }

    // Otherwise queue up the request and wait until it is completed or cancelled.
    return suspendCancellableCoroutine { continuation ->
        // note that this lambda is called immediately
        val request = PendingRequest(localRect = localRect, continuation = continuation)
        val requestQueue = scrollState.requestQueue
        // The bounds are read again inside the block, so a rect that became null since the check
        // above still resumes cleanly.
        val currentRect = localRect()

        if (currentRect == null) {
            // Without bounds the request can't be placed in the queue, so resume right away.
            continuation.resume(Unit)
            return@suspendCancellableCoroutine
        }

        continuation.invokeOnCancellation {
            // if the caller is no longer willing to wait for us, remove the queued item
            requestQueue.requests.remove(request)
        }

        // Insert the new request right above the topmost queued request whose bounds contain it.
        val requests = requestQueue.requests
        var candidate = false
        // Scanning from the end finds the most recently queued enclosing request first.
        for (j in requests.size - 1 downTo 0) {
            val rect = (requests.content[j] as PendingRequest).localRect() ?: continue
            val overlappingRect = currentRect.intersect(rect)

            // An intersection equal to the new rect means the queued rect fully contains it.
            if (overlappingRect == currentRect) {
                requests.add(j + 1, request)
                candidate = true
                break
            }

            if (overlappingRect != rect) {
                val cancellationException = CancellationException(
                    "bringIntoView call interrupted by a newer, non-overlapping call"
                )
                for (k in requests.size - 1 downTo j) {
                    (requests.content[k] as PendingRequest).continuation.cancel(cancellationException)
                }
            }
        }

        // No enclosing request was found, so the new request goes to index 0.
        if (!candidate) {
            // Index 0 puts the request below every queued request.
            requests.add(0, request)
        }

        // Start an animation unless one is already running.
        if (!scrollState.isAnimationRunning) {
            scrollState.launchAnimation()
        }
    }
}
