package loading

/** A load whose [result] is set once it arrives (app.lambda.SwitchLambda, kind 8). */
class LoadRequest {
    var result: LoadResult? = null
}

/** What a load gives: its [value]. */
class LoadResult(val value: Any?)
