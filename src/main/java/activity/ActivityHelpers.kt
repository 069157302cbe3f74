package activity

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.layout.LazyLayoutItemProvider
import androidx.compose.runtime.Composer

/**
 * The lazy list's scroll position updater (app.ui.compose4.ContentLambda kind 3): once the item
 * provider holds items, the list keeps its first visible item by key, so an item moved in the
 * content stays at the top.
 */
object ActivityHelpers {
    @JvmStatic
    fun render(state: LazyListState, provider: LazyLayoutItemProvider, @Suppress("UNUSED_PARAMETER") composer: Composer, @Suppress("UNUSED_PARAMETER") changed: Int) {
        if (provider.itemCount <= 0) return
        val key = state.layoutInfo.visibleItemsInfo.firstOrNull()?.key ?: return
        val index = provider.getIndex(key)
        if (index >= 0 && index != state.firstVisibleItemIndex) {
            state.requestScrollToItem(index, state.firstVisibleItemScrollOffset)
        }
    }
}
