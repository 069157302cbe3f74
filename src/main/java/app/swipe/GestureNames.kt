@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.swipe

import androidx.compose.foundation.MutatePriority
import androidx.compose.foundation.gestures.DragScope
import androidx.compose.foundation.gestures.DraggableState
import androidx.compose.foundation.gestures.PressGestureScope
import androidx.compose.ui.geometry.Offset
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

// Binding (README "The Compose binding"): the members that the slider's gesture lambdas
// call in their compiled form (the continuation passed by hand), and a position's packed value.

/** `scroll(priority, block, completion)`: a drag under the state's mutex (ActionCollector). */
fun DraggableState.scroll(priority: MutatePriority, block: suspend (DragScope) -> Unit, completion: Continuation<Any?>): Any? =
    (suspend { drag(priority) { block(this) } }).startCoroutineUninterceptedOrReturn(completion)

/** `awaitRelease(completion)`: waits for the press to end (OffsetSuspendLambda). */
fun PressGestureScope.awaitRelease(completion: Continuation<Any?>): Any? =
    (suspend { awaitRelease() }).startCoroutineUninterceptedOrReturn(completion)

/** A position's packed value (x in the high 32 bits, y in the low). */
val Offset.packed: Long get() = packedValue

/** The x coordinate of a packed position. */
fun Offset.Companion.coordinate(packed: Long): Float = Float.fromBits((packed ushr 32).toInt())
