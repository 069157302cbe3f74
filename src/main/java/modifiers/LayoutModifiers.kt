package modifiers

import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.layout.LazyLayoutItemProvider
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composer

/**
 * The lazy grid's and the pager's scroll position updaters (app.ui.compose4.ContentLambda kinds 4
 * and 27): once the item provider holds items, the grid keeps its first visible item, and the
 * pager its current page, by key.
 */
object LayoutModifiers {
    @JvmStatic
    fun render(state: LazyGridState, provider: LazyLayoutItemProvider, @Suppress("UNUSED_PARAMETER") composer: Composer, @Suppress("UNUSED_PARAMETER") changed: Int) {
        if (provider.itemCount <= 0) return
        val key = state.layoutInfo.visibleItemsInfo.firstOrNull()?.key ?: return
        val index = provider.getIndex(key)
        if (index >= 0 && index != state.firstVisibleItemIndex) {
            state.requestScrollToItem(index, state.firstVisibleItemScrollOffset)
        }
    }

    @JvmStatic
    fun renderPaged(state: PagerState, provider: LazyLayoutItemProvider, @Suppress("UNUSED_PARAMETER") composer: Composer, @Suppress("UNUSED_PARAMETER") changed: Int) {
        if (provider.itemCount <= 0) return
        val key = state.layoutInfo.visiblePagesInfo.firstOrNull { it.index == state.currentPage }?.key ?: return
        val index = provider.getIndex(key)
        if (index >= 0 && index != state.currentPage) {
            state.requestScrollToPage(index, state.currentPageOffsetFraction)
        }
    }
}
