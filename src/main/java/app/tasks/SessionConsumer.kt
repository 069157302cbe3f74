package app.tasks

import app.core.SessionSpec

/** Takes a new session. */
interface SessionConsumer {
    fun accept(session: Any?, spec: SessionSpec)
}
