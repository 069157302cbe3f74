package app.ui.grid

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.runtime.Composable

/**
 * A lazy grid's content scope (served [LazyGridScope], which `LazyVerticalGrid` hands its content)
 * under the members that the asset grid's content (app/ui4/LazyGridContent) calls.
 */
class GridScope(private val scope: LazyGridScope) {
    /** The span that a header takes: the whole line. */
    val spanProvider: LazyGridItemSpanScope.(Int) -> GridItemSpan = { GridItemSpan(maxLineSpan) }

    /** The grid's intervals: [GridIntervals.add] adds an interval of a number of items. */
    val intervals: GridIntervals = GridIntervals(scope)

    /** [count] items; [itemContent] is the composable content of an index. */
    fun items(count: Int, key: ((Int) -> Any)?, span: (LazyGridItemSpanScope.(Int) -> GridItemSpan)?,
              contentType: (Int) -> Any?, itemContent: Any) {
        scope.items(count, key, span, contentType, composableContent(itemContent))
    }
}

/**
 * The grid's interval list (foundation's `MutableIntervalList.addInterval(size, value)`):
 * [add] adds [GridInterval]'s content for [size] items after the intervals that the grid holds.
 */
class GridIntervals(private val scope: LazyGridScope) {
    fun add(size: Int, interval: GridInterval) {
        scope.items(size, interval.key, interval.span, interval.type, composableContent(interval.item))
    }
}

// A plain (erased) cast to the served items' `@Composable LazyGridItemScope.(Int) -> Unit`: Kotlin's
// checked cast to a function type counts a composable lambda's arity as 2, its first function interface.
@Suppress("UNCHECKED_CAST")
private fun composableContent(content: Any): @Composable LazyGridItemScope.(Int) -> Unit =
    erased(content)

@Suppress("UNCHECKED_CAST")
private fun <T> erased(value: Any): T = value as T

/**
 * One interval of a lazy grid (foundation's `LazyGridInterval`): the key, span and content type of
 * an index, and the composable content of an index ([item]: scope, index, composer, changed flags).
 */
class GridInterval(
    val key: ((Int) -> Any)?,
    val span: (LazyGridItemSpanScope.(Int) -> GridItemSpan)?,
    val type: (Int) -> Any?,
    val item: Any,
)
