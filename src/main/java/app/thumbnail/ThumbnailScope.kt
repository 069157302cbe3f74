package app.thumbnail

import kotlinx.coroutines.channels.ProducerScope

/** The flow scope that an engine subscription (its state changes) sends its events into. */
typealias ThumbnailScope = ProducerScope<Unit>
