package app.dispatch

import app.callback.ActionHandler

/** Hands a Flutter API call's result to its callback. */
object ResultDispatch {
    @JvmStatic
    fun send(result: Result<Any?>, callback: ActionHandler) = callback(result)
}
