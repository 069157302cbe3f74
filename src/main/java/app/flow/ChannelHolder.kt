package app.flow

/** Binding (README, "Library names"): a producer's scope, which holds its channel. */
typealias ChannelHolder = kotlinx.coroutines.channels.ProducerScope<*>
