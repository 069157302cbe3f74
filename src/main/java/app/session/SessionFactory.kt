package app.session

import app.core.SessionTarget

/** Builds a session for a target. */
interface SessionFactory {
    fun create(target: SessionTarget, flag: Boolean): Any?
}
