package app.coroutine2

import kotlin.coroutines.CoroutineContext

class CoroutineContextCombiner(private val mode: Int) : (Any?, Any?) -> Any? {
    companion object {
        val PLUS = CoroutineContextCombiner(0)
        val PREDICATE = CoroutineContextCombiner(1)
    }
    override fun invoke(acc: Any?, element: Any?): Any? {
        // Mode 0 adds the element to the context; any other mode returns the accumulator, which
        // must be a Boolean.
        return when (mode) {
            0 -> (acc as CoroutineContext).plus(element as CoroutineContext.Element)
            // Folds without changing the accumulated flag.
            else -> acc as Boolean
        }
    }
}
