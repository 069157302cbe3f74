package lists

import androidx.compose.foundation.lazy.LazyListItemInfo
import androidx.compose.foundation.lazy.LazyListLayoutInfo
import androidx.compose.foundation.lazy.LazyListState

// Binding (README, "The Compose binding"): a lazy list's state and layout info as
// app.lambda.SwitchLambda's kind 15 reads them (the part of the list that has been scrolled through):
// layoutInfo(), the scroll position's offset into the first visible item, the total and visible
// items, the viewport's start and end, and an item's size and offset.

typealias ListScrollState = LazyListState

typealias ListItemInfo = LazyListItemInfo

fun LazyListState.layoutInfo(): LazyListLayoutInfo = layoutInfo

/** The list's scroll position: [scrollOffset] is the offset into its first visible item. */
class ListScrollPosition(private val state: LazyListState) {
    fun scrollOffset(): Int = state.firstVisibleItemScrollOffset
}

val LazyListState.position: ListScrollPosition get() = ListScrollPosition(this)

fun LazyListLayoutInfo.totalItemsCount(): Int = totalItemsCount

fun LazyListLayoutInfo.visibleItems(): List<LazyListItemInfo> = visibleItemsInfo

fun LazyListLayoutInfo.viewportStart(): Int = viewportStartOffset

fun LazyListLayoutInfo.viewportEnd(): Int = viewportEndOffset

fun LazyListItemInfo.getSize(): Int = size

fun LazyListItemInfo.getOffset(): Int = offset
