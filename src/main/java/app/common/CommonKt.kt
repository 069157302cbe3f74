package app.common

/** Binding (README, "Runtime names"): kotlin.ResultKt under the name that the coroutine bodies call. */
object CommonKt {
    /** Throws the exception that a failed resume result holds. */
    fun throwOnFailure(result: Result<Any?>) {
        result.getOrThrow()
    }
}
