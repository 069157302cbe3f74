package assetgrid

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.assets.state.AssetItem
import sources.AssetSource

/**
 * A grid cell of an asset: its label. A tap selects it (onSelect) and marks it in selection, which
 * onChange is told of; a long press sends it to onAction.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun AssetGridItem(
    asset: AssetItem,
    source: AssetSource,
    onSelect: (Any?) -> Unit,
    onChange: (Any?) -> Unit,
    selection: MutableState<*>,
    onAction: (Any?) -> Unit,
) {
    val modifier = Modifier.size(80.dp).combinedClickable(onLongClick = { onAction(asset) }) {
        @Suppress("UNCHECKED_CAST")
        (selection as MutableState<Any?>).value = asset
        onChange(asset)
        onSelect(asset)
    }
    Box(modifier.padding(4.dp)) {
        Text(asset.asset.label ?: asset.asset.id)
    }
}
