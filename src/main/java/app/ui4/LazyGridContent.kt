/*
 * Fills a lazy grid from the loader's current data: when the header is an AssetFilter and there is
 * at least one item, a header interval is built around a ListItem and put into the scope's
 * intervals, and then one grid item is added per loaded entry.
 */
package app.ui4

import app.assets.model.AssetFilter
import app.assets.model.AssetSourceInfo
import app.assets.model.AssetType
import app.compose.lambda.ComposableLambdas
import app.compose.util.LazyValue
import app.runtime.StateHolder
import app.ui.compose.ListItem
import app.ui.grid.GridInterval
import app.ui.grid.GridScope
import app.ui.griditem.GridItemContent
import app.ui.lazy.ConstantLambda
import app.ui.lazy.WrappedContent
import app.ui5.LoaderState
import app.util.lookup.ListLookupLambda

/** Adds the optional filter header and one grid item per loaded entry. */
class LazyGridContent(
    private val state: LoaderState,
    private val header: AssetSourceInfo,
    private val selection: AssetType,
    private val content: (Any?, Any?) -> Any?,
    private val spanCount: Int,
    private val footerContent: (Any?) -> Any?,
    private val placeholder: (Any?) -> Any?,
    private val contentPadding: StateHolder,
    private val modifier: LazyValue) : Function1<GridScope, Unit> {

    override fun invoke(scope: GridScope): Unit {
        val items = state.data.items
        if (header is AssetFilter && items.isNotEmpty()) {
            val headerContent = ComposableLambdas.composableLambda(ListItem(spanCount, 8, header, selection, content), true, 2066311404)
            val contentType = ConstantLambda(null, 3)
            val wrapped = ComposableLambdas.composableLambda(WrappedContent(1, headerContent), true, -1504808184)
            val span = scope.spanProvider
            val interval = GridInterval(null, span, contentType, wrapped)
            // The header interval goes in at position 1, behind whatever interval already sits at
            // position 0, and takes its span from the scope's spanProvider.
            scope.intervals.add(1, interval)
        }
        // The item count is items.size, and each item's GridItemContent captures the whole list
        // plus the selection, the slot lambdas, the span count, the padding state and the
        // modifier.
        scope.items(items.size, null, null, ListLookupLambda(NullKeySelector.INSTANCE, items, 7),
            ComposableLambdas.composableLambda(GridItemContent(items, selection, footerContent, placeholder, spanCount, contentPadding, modifier), true, 699646206))
        return Unit
    }
}
