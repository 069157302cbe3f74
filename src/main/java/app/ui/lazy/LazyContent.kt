package app.ui.lazy

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composer

/** A lazy item's content type that is the same for every index ([value]); kind 3, the grid header's. */
class ConstantLambda(private val value: Any?, private val kind: Int) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = value
}

/**
 * A single item's content as an interval's item content (kind 1): the index is dropped and
 * [content] (scope, composer, changed flags) composes, as foundation's `LazyGridScope.item` does.
 */
class WrappedContent(private val kind: Int, private val content: Any) :
    Function4<LazyGridItemScope, Int, Composer, Int, Unit> {
    override fun invoke(scope: LazyGridItemScope, index: Int, composer: Composer, changed: Int) {
        erased<(Any?, Any?, Any?) -> Any?>(content).invoke(scope, composer, changed and 0xe)
    }

    // A plain (erased) cast: Kotlin's checked cast to a function type counts a composable lambda's
    // arity as 2, its first function interface.
    @Suppress("UNCHECKED_CAST")
    private fun <T> erased(value: Any): T = value as T
}
