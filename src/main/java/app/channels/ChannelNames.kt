@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_TYPEALIAS_EXPANDED_TYPE", "EXPOSED_RECEIVER_TYPE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE", "EXPOSED_PROPERTY_TYPE", "OPT_IN_USAGE_ERROR")

package app.channels

import kotlinx.coroutines.channels.BufferedChannel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ChannelResult

// Binding (README, "Library names"): kotlinx.coroutines' channel names (Kotlin-internal there).

typealias EventChannel = Channel<Any?>

typealias BufferedEvents = BufferedChannel<*>

/** The failed result that a channel hands back when it has no element. */
typealias ChannelFailure = ChannelResult.Failed

/** : the next element now, or null when there is none (or the channel is closed). */
fun Channel<Any?>.poll(): Any? = tryReceive().getOrNull()

/** The callback for elements that were sent but never delivered, or null. */
@Suppress("UNCHECKED_CAST")
val BufferedChannel<*>.onUndelivered: ((Any?) -> Unit)?
    get() = onUndeliveredElement as ((Any?) -> Unit)?

object ChannelMarkers {
    /** The marker of a receive that got no element (private in BufferedChannel's file). */
    @JvmField
    val EMPTY: Any = Class.forName("kotlinx.coroutines.channels.BufferedChannelKt")
        .getDeclaredField("NO_RECEIVE_RESULT").apply { isAccessible = true }.get(null)
}
