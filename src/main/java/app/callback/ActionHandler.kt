package app.callback

/** The callback of a Flutter API call: handed the call's result (a success value or a failure). */
typealias ActionHandler = (Result<Any?>) -> Unit
