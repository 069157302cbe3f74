package app.error

/** An error of the editor that closes it (EventInvoker hands it to the editor's close as a Failure). */
class EditorException(message: String) : Exception(message)
