package app.imaging

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow

/** Events sent without suspending; a sent event not yet read is replaced by the newer one. */
class ConflatedEvents<T> {
    private val channel = Channel<T>(Channel.CONFLATED)

    /** The events, for the one reader. */
    val flow: Flow<T> = channel.receiveAsFlow()

    fun send(event: T) {
        channel.trySend(event)
    }
}

/** A pager's controller: a refresh request is sent on [refreshEvents] (ImageTask kind 1). */
class PagerController {
    val refreshEvents = ConflatedEvents<Unit>()
}
