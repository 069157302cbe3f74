package app.core

/** What a new session is handed to its consumer with. */
interface SessionSpec
