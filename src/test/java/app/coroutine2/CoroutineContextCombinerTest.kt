/*
 * Checks CoroutineContextCombiner.PREDICATE as a fold operation starting from false: a context
 * with a do-nothing copyable element folds to true, and a dispatcher alone folds to false.
 */
package app.coroutine2

import kotlinx.coroutines.CopyableThreadContextElement
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Test
import kotlin.coroutines.CoroutineContext

/** The predicate fold tells whether the context holds a copyable thread context element. */
class CoroutineContextCombinerTest {
    /**
     * The element does nothing on a thread switch; only its type matters to the predicate, and its
     * own Key keeps it separate from the dispatcher in the combined context.
     */
    private class Copyable : CopyableThreadContextElement<Unit> {
        override val key: CoroutineContext.Key<*> get() = Key
        override fun updateThreadContext(context: CoroutineContext) {}
        override fun restoreThreadContext(context: CoroutineContext, oldState: Unit) {}
        override fun copyForChild(): CopyableThreadContextElement<Unit> = Copyable()
        override fun mergeForChild(overwritingElement: CoroutineContext.Element): CoroutineContext = overwritingElement
        companion object Key : CoroutineContext.Key<Copyable>
    }

    @Test
    fun thePredicateFindsACopyableElement() {
        val context: CoroutineContext = Dispatchers.IO + Copyable()
        assertEquals(true, context.fold(false, CoroutineContextCombiner.PREDICATE))
        // With no copyable element present, the accumulator must stay at its initial false.
        assertEquals(false, Dispatchers.IO.fold(false, CoroutineContextCombiner.PREDICATE))
    }
}
