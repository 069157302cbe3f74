package app.tasks

import app.core.SessionTarget

/** Holds a session for its current target, and refreshes what uses it. */
interface SessionOwner {
    var session: Any?

    fun currentTarget(): SessionTarget?

    fun refreshSession()
}
