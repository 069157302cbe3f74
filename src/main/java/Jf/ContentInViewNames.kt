@file:Suppress(
    "INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_TYPEALIAS_EXPANDED_TYPE", "EXPOSED_RECEIVER_TYPE",
    "EXPOSED_PROPERTY_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE", "EXPOSED_PARAMETER_TYPE", "UNCHECKED_CAST",
)

package Jf

import androidx.compose.foundation.gestures.BringIntoViewRequestPriorityQueue
import androidx.compose.foundation.gestures.ContentInViewNode
import androidx.compose.runtime.collection.MutableVector
import androidx.compose.ui.geometry.Rect
import kotlinx.coroutines.CancellableContinuation

// Binding (README, "The Compose binding"): foundation's bring-into-view node (ContentInViewNode,
// internal) under the names that BranchingFunction's case 18 (a copy of its animation frame's
// request handling) gives it. e_2 the node: e its request queue, Z whether it tracks the focused
// child, i() the focused child's bounds, y0 the viewport size, o(size, bounds) the offset that
// brings the bounds into view (packed, as Q0.c_2's members take it); b_2 a request: a its current
// bounds, b the continuation that resumes its caller. The queue's a is its vector of requests; the
// vector's a, c, k(), l() and n(i) are its content, size, isEmpty, isNotEmpty and removeAt, through
// the views RequestQueue and RequestVector. The node's and the queue's private members are read by
// reflection.

typealias e_2 = ContentInViewNode

typealias b_2 = ContentInViewNode.Request

private fun nodeField(name: String) =
    ContentInViewNode::class.java.getDeclaredField(name).apply { isAccessible = true }

val ContentInViewNode.e: RequestQueue
    get() = RequestQueue(nodeField("bringIntoViewRequests").get(this) as BringIntoViewRequestPriorityQueue)

var ContentInViewNode.Z: Boolean
    get() = nodeField("trackingFocusedChild").getBoolean(this)
    set(value) = nodeField("trackingFocusedChild").setBoolean(this, value)

val ContentInViewNode.y0: Long
    get() = nodeField("viewportSize").getLong(this)

fun ContentInViewNode.i(): Rect? =
    ContentInViewNode::class.java.getDeclaredMethod("getFocusedChildBounds")
        .apply { isAccessible = true }.invoke(this) as Rect?

fun ContentInViewNode.o(size: Long, bounds: Rect): Long =
    ContentInViewNode::class.java.getDeclaredMethod("relocationOffset-BMxPBkI", Rect::class.java, Long::class.javaPrimitiveType)
        .apply { isAccessible = true }.invoke(this, bounds, size) as Long

/** The node's request queue: [a] its vector of requests. */
class RequestQueue(private val queue: BringIntoViewRequestPriorityQueue) {
    val a: RequestVector
        get() = RequestVector(
            BringIntoViewRequestPriorityQueue::class.java.getDeclaredField("requests")
                .apply { isAccessible = true }.get(queue) as MutableVector<ContentInViewNode.Request>
        )
}

/** The queue's vector of requests: its content [a], size [c], k() isEmpty, l() isNotEmpty, n(i) removeAt. */
class RequestVector(private val vector: MutableVector<ContentInViewNode.Request>) {
    val a: Array<*> get() = vector.content

    val c: Int get() = vector.size

    fun k(): Boolean = vector.isEmpty()

    fun l(): Boolean = vector.isNotEmpty()

    fun n(index: Int): ContentInViewNode.Request = vector.removeAt(index)
}

val ContentInViewNode.Request.a: () -> Rect? get() = currentBounds

val ContentInViewNode.Request.b: CancellableContinuation<Unit> get() = continuation
