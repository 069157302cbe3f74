package app.result

/** kotlin.Result's success box, under the name that result callbacks are handed a value in. */
fun WrappedResult(value: Any?): Result<Any?> = Result.success(value)
