package app.coroutine2

/** Returns the awaited result, rethrowing the cause when the result is a failure. */
class AwaitInternalResultFunction private constructor() :
    kotlin.jvm.functions.Function3<CancellableJob, Any?, Any?, Any?> {
    override fun invoke(p1: CancellableJob, p2: Any?, p3: Any?): Any? {
        // A FailedResult rethrows its cause; any other value, null included, is returned
        // unchanged.
        return if (p3 is FailedResult) {
            val cause = p3.cause
            throw cause
        } else {
            p3
        }
    }

    companion object {
        val INSTANCE = AwaitInternalResultFunction()
    }
}
