package ui.timeline

/**
 * Function that ignores its argument and always returns null.
 */
object NullResultLambda : Function1<Any?, Nothing?> {
    /**
     * Nothing? admits only null, so callers never receive a value here.
     */
    override fun invoke(p1: Any?): Nothing? = null
}
