package app.channels

import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.SendChannel

// Binding: kotlinx.coroutines' channel names as the callback adapters use them: a ChannelSink is
// the producer scope of a callback flow, an Emitter the channel it sends to; emit sends without
// suspending (trySend).

typealias ChannelSink = ProducerScope<Any?>

typealias Emitter = SendChannel<Any?>

fun SendChannel<Any?>.emit(value: Any?) {
    trySend(value)
}
