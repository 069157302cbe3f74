package app.ui.griditem

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.assets.model.AssetType
import app.assets.state.AssetItem
import app.compose.util.LazyValue
import app.runtime.StateHolder

/**
 * One cell of a source's asset grid (app/ui4/LazyGridContent), the content of an index: the loaded
 * asset at that index, shown by its label inside the grid's [contentPadding], on the cell's
 * [modifier]; a tap hands the asset to [onAssetClick], a long press to [onAssetLongClick].
 * [assetType] is the kind of asset that the grid shows, [spanCount] its columns.
 */
class GridItemContent(
    private val assets: List<*>,
    private val assetType: AssetType,
    private val onAssetClick: (Any?) -> Any?,
    private val onAssetLongClick: (Any?) -> Any?,
    private val spanCount: Int,
    private val contentPadding: StateHolder,
    private val modifier: LazyValue,
) : (LazyGridItemScope, Int, Composer, Int) -> Unit {
    @OptIn(ExperimentalFoundationApi::class)
    private val cell: @Composable LazyGridItemScope.(Int) -> Unit = { index ->
        val asset = assets[index]
        Box(modifier.value.padding(contentPadding.value)
            .combinedClickable(onLongClick = { onAssetLongClick(asset) }) { onAssetClick(asset) }) {
            Text((asset as? AssetItem)?.let { it.asset.label ?: it.asset.id } ?: asset.toString())
        }
    }

    override fun invoke(scope: LazyGridItemScope, index: Int, composer: Composer, changed: Int) {
        erased<(LazyGridItemScope, Int, Composer, Int) -> Unit>(cell).invoke(scope, index, composer, changed)
    }

    // A plain (erased) cast: Kotlin's checked cast to a function type counts a composable lambda's
    // arity as 2, its first function interface.
    @Suppress("UNCHECKED_CAST")
    private fun <T> erased(value: Any): T = value as T
}
