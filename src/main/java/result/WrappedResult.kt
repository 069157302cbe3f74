package result

/** A Flutter API call's result: kotlin.Result. */
typealias WrappedResult = Result<Any?>

/** A failed result that carries this error. */
fun Throwable.wrap(): WrappedResult = Result.failure(this)
