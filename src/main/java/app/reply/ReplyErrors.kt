package app.reply

import app.action.InteractWith

/** Failed results of Flutter API calls, from their error's details, code and message. */
object ReplyErrors {
    @JvmStatic
    fun create(details: Any?, code: String, message: String?): Result<Any?> = Result.failure(InteractWith(details, code, message))
}
