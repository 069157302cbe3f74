package app.action

/** The error that a Flutter API call ends with: its code, message and details. */
class InteractWith(val details: Any?, val code: String, override val message: String?) : Throwable(message)
