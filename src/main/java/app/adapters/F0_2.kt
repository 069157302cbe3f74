@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE", "EXPOSED_RECEIVER_TYPE", "EXPOSED_PARAMETER_TYPE")

package app.adapters

import android.view.accessibility.AccessibilityEvent
import androidx.compose.ui.node.OwnerSnapshotObserver
import androidx.compose.ui.platform.AndroidComposeView
import androidx.compose.ui.platform.AndroidComposeViewAccessibilityDelegateCompat
import androidx.compose.ui.platform.ScrollObservationScope
import androidx.compose.ui.semantics.ScrollAxisRange

// Binding (README, "The Compose binding"): Compose UI's accessibility scroll observation under
// app.adapters: F0_2 = ScrollObservationScope (a = semanticsNodeId, c/d = oldXValue/oldYValue,
// e/f = horizontal/vertical ScrollAxisRange, whose a/b are value/maxValue); I_2 =
// AndroidComposeViewAccessibilityDelegateCompat, whose private members x, m, y and the static
// A (sendEventForVirtualView with its defaults) are reached by reflection.
typealias F0_2 = ScrollObservationScope
typealias I_2 = AndroidComposeViewAccessibilityDelegateCompat

// FunctionAdapter kind 0 (the delegate's scheduleScrollEventIfNeeded) names the same two classes
// StateRecord and StateOwner: entries = allScopes (a scope is valid while it is in them), host = view,
// updateCallback = scheduleScrollEventIfNeededLambda (private, read by reflection), and the view's
// snapshot observer's observe = observeReads.
typealias StateRecord = ScrollObservationScope
typealias StateOwner = AndroidComposeViewAccessibilityDelegateCompat

internal val StateRecord.entries: List<ScrollObservationScope> get() = allScopes

internal val StateOwner.host: AndroidComposeView get() = view

@Suppress("UNCHECKED_CAST")
internal val StateOwner.updateCallback: (ScrollObservationScope) -> Unit
    get() = AndroidComposeViewAccessibilityDelegateCompat::class.java
        .getDeclaredField("scheduleScrollEventIfNeededLambda")
        .apply { isAccessible = true }
        .get(this) as (ScrollObservationScope) -> Unit

fun OwnerSnapshotObserver.observe(target: ScrollObservationScope, onChanged: (ScrollObservationScope) -> Unit, block: () -> Any?) {
    observeReads(target, onChanged) { block() }
}

val F0_2.a: Int get() = semanticsNodeId
var F0_2.c: Float?
    get() = oldXValue
    set(value) { oldXValue = value }
var F0_2.d: Float?
    get() = oldYValue
    set(value) { oldYValue = value }
val F0_2.e: ScrollAxisRange? get() = horizontalScrollAxisRange
val F0_2.f: ScrollAxisRange? get() = verticalScrollAxisRange

val ScrollAxisRange.a: () -> Float get() = value
val ScrollAxisRange.b: () -> Float get() = maxValue

private fun I_2.call(name: String, types: Array<Class<*>>, vararg args: Any?): Any? =
    AndroidComposeViewAccessibilityDelegateCompat::class.java.getDeclaredMethod(name, *types)
        .apply { isAccessible = true }
        .invoke(this, *args)

/** semanticsNodeIdToAccessibilityVirtualNodeId */
fun I_2.x(id: Int): Int = call("semanticsNodeIdToAccessibilityVirtualNodeId", arrayOf(Int::class.java), id) as Int

/** createEvent(virtualViewId, eventType) */
fun I_2.m(virtualViewId: Int, eventType: Int): AccessibilityEvent =
    call("createEvent", arrayOf(Int::class.java, Int::class.java), virtualViewId, eventType) as AccessibilityEvent

/** sendEvent(event) */
fun I_2.y(event: AccessibilityEvent): Boolean =
    call("sendEvent", arrayOf(AccessibilityEvent::class.java), event) as Boolean

/**
 * sendEventForVirtualView$default: mask bit 4 leaves contentChangeType at null, bit 8 leaves
 * contentDescription at null.
 */
fun AndroidComposeViewAccessibilityDelegateCompat.Companion.A(
    delegate: I_2, virtualViewId: Int, eventType: Int, contentChangeType: Int?, mask: Int,
): Boolean = delegate.call(
    "sendEventForVirtualView",
    arrayOf(Int::class.java, Int::class.java, Integer::class.java, List::class.java),
    virtualViewId, eventType, if (mask and 4 != 0) null else contentChangeType, null,
) as Boolean
