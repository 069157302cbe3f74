package app.status

/** Told of a status change and of an update, each with its code. */
interface StatusListener {
    fun onStatus(code: Int, event: StatusEvent)

    fun onUpdate(code: Int, event: UpdateEvent)
}

/** A status change that a [StatusListener] is told of. */
interface StatusEvent

/** An update that a [StatusListener] is told of. */
interface UpdateEvent
