package app.coroutine2

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CopyableThreadContextElement

class CoroutineContextCombiner(private val mode: Int) : (Any?, Any?) -> Any? {
    companion object {
        val PLUS = CoroutineContextCombiner(0)
        val PREDICATE = CoroutineContextCombiner(1)
    }
    override fun invoke(acc: Any?, element: Any?): Any? {
        // Mode 0 adds the element to the context; any other mode returns the accumulator, which
        // must be a Boolean, or-ed with whether the element is a copyable thread context element.
        return when (mode) {
            0 -> (acc as CoroutineContext).plus(element as CoroutineContext.Element)
            // Folds to true once any element is a copyable thread context element.
            else -> acc as Boolean || element is CopyableThreadContextElement<*>
        }
    }
}
