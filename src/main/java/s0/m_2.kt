/*
 * Suspends a bring-into-view request until it is resumed or cancelled. The request is dropped at
 * once if the child's rect is null or already passes the responder's check. Pending requests are
 * scanned from newest to oldest. The new request goes right after the first one whose bounds
 * contain it, and at the front if none do.
 */
package s0

import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.layout.LayoutCoordinates
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.suspendCancellableCoroutine

// Asks the responder to bring the child's local rect into view and queues the request
// among the pending ones.
class m_2(
    val b: p_2,
    val c: LayoutCoordinates,
    val d: () -> Rect?
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        val responder = b.responder
        val localRect = l_2(b, c, d)
        val contentInView = responder as m0.f_2
        val currentBounds = localRect.invoke()
        // Returns with no queueing when the rect is null or the responder's check finds it in
        // view.
        if (currentBounds == null ||
            Q0.c_2.c(contentInView.o(contentInView.y0, currentBounds), Q0.c_2.b)
        ) {
            return
        }
        suspendCancellableCoroutine<Unit> { continuation ->
            val request = m0.c_2(localRect, continuation)
            val queue = contentInView.e
            val bounds = localRect.invoke()
            if (bounds == null) {
                // The rect may have become null since the first check; the request then resumes at
                // once.
                continuation.resume(Unit)
            } else {
                // Registers the cancel handler before the request joins the queue.
                continuation.invokeOnCancellation(j0.p_2(4, queue, request))
                val requests = queue.a
                run enqueue@{
                    for (index in requests.c - 1 downTo 0) {
                        val otherBounds = (requests.a[index] as m0.c_2).a.invoke()
                        if (otherBounds != null) {
                            val intersection = bounds.intersect(otherBounds)
                            // Here the new bounds lie inside the other's. For example, (0,0,10,10)
                            // against (0,0,100,100) intersect to (0,0,10,10), so the new request
                            // is inserted after that one.
                            if (intersection == bounds) {
                                requests.b(index + 1, request)
                                return@enqueue
                            }
                            // Here the other's bounds are not inside the new ones. For example,
                            // (0,0,10,10) against (5,5,20,20) intersect to (5,5,10,10), so that
                            // request's continuation is cancelled.
                            if (intersection != otherBounds) {
                                val cause = CancellationException("bringIntoView call interrupted by a newer, non-overlapping call")
                                var i = requests.c - 1
                                if (index <= i) {
                                    while (true) {
                                        (requests.a[index] as m0.c_2).b.cancel(cause)
                                        if (i == index) {
                                            break
                                        }
                                        i--
                                    }
                                }
                            }
                        }
                    }
                    // Reached only when no pending request contains the new bounds.
                    requests.b(0, request)
                }
                // Runs after the request is queued.
                if (!contentInView.z0) {
                    contentInView.l()
                }
            }
        }
    }
}
