package app.editor2

/** The export's start, as Kotlin callers name it: DoneState's one instance. */
val DoneState: DoneState get() = app.editor2.DoneState.INSTANCE

/** The export's end, as Kotlin callers name it: OpenState's one instance. */
val OpenState: OpenState get() = app.editor2.OpenState.INSTANCE
