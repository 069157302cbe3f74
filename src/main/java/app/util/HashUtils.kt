package app.util

import app.callback.ActionHandler

/** Successful results of Flutter API calls. */
object HashUtils {
    @JvmStatic
    fun reply(value: Any?, callback: ActionHandler) = callback(Result.success(value))
}
