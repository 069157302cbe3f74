package app.transactions

/** The reply to a call: its value or its error. */
interface ResultCallback {
    fun success(value: Any?)

    fun error(error: Exception)
}
