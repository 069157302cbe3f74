package app.error

/** Results of failed Flutter API calls. */
object ChannelError {
    @JvmStatic
    fun failure(error: Throwable): Result<Any?> = Result.failure(error)
}
