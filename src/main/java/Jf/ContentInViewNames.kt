@file:Suppress(
    "INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_TYPEALIAS_EXPANDED_TYPE", "EXPOSED_RECEIVER_TYPE",
    "EXPOSED_PROPERTY_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE", "EXPOSED_PARAMETER_TYPE", "UNCHECKED_CAST",
)

package Jf

import androidx.compose.foundation.gestures.BringIntoViewRequestPriorityQueue
import androidx.compose.foundation.gestures.BringIntoViewSpec
import androidx.compose.foundation.gestures.ContentInViewNode
import androidx.compose.foundation.gestures.LocalBringIntoViewSpec
import androidx.compose.ui.node.currentValueOf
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
// Compose 1.7 keeps the frame loop's animation state (A0, its target d) as a local of the node's
// launchAnimation, captured by the loop's own after-frame step, which sets it to the scroll delta
// itself. f(node) is that delta under the node's BringIntoViewSpec (its own, else
// LocalBringIntoViewSpec); A0 is the node's loop: giving it a non-zero target while no loop runs
// starts one (as bringChildIntoView and onRemeasured do), a running loop already takes the delta.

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

    fun n(index: Int): b_2 = vector.removeAt(index)
}

val ContentInViewNode.Request.a: () -> Rect? get() = currentBounds

val ContentInViewNode.Request.b: CancellableContinuation<Unit> get() = this.continuation

private fun ContentInViewNode.bringIntoViewSpec(): BringIntoViewSpec =
    nodeField("bringIntoViewSpec").get(this) as BringIntoViewSpec? ?: currentValueOf(LocalBringIntoViewSpec)

/** The scroll delta that brings the pending requests (or the tracked focused child) into view. */
fun f(node: ContentInViewNode): Float =
    ContentInViewNode::class.java.getDeclaredMethod("calculateScrollDelta", BringIntoViewSpec::class.java)
        .apply { isAccessible = true }.invoke(node, node.bringIntoViewSpec()) as Float

val ContentInViewNode.A0: ScrollAnimation
    get() = ScrollAnimation(this)

/** The node's bring-into-view scroll loop: [d] the delta it is to scroll to zero. */
class ScrollAnimation(private val node: ContentInViewNode) {
    var d: Float = 0f
        set(value) {
            field = value
            if (value != 0f && !nodeField("isAnimationRunning").getBoolean(node)) {
                ContentInViewNode::class.java.getDeclaredMethod("launchAnimation")
                    .apply { isAccessible = true }.invoke(node)
            }
        }
}
