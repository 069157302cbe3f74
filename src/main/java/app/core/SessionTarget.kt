package app.core

/** What a session is built for. */
interface SessionTarget
