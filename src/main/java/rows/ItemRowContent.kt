package rows

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import app.assets.state.AssetItem
import functions.Callback1
import model.ListContentState

/**
 * The item row's content (app.asset.ComposableSlot kind 1): a square cell for each item of [items] with its
 * label (an asset's label, else its id), checked while it is [selection]'s item. A tap sends the item to
 * onEvent, a long press to onAction; a cell that gains focus sends its item to onFocus, and each cell that
 * comes into the row sends its item to onLoad once.
 */
class ItemRowContent(
    private val items: State<*>,
    private val selection: ListContentState,
    private val onEvent: Callback1,
    @Suppress("UNUSED_PARAMETER") flags: Int,
    private val onAction: Callback1,
    private val onFocus: Callback1,
    private val onLoad: Callback1,
) : (LazyListScope) -> Unit {
    @OptIn(ExperimentalFoundationApi::class)
    override fun invoke(scope: LazyListScope) {
        scope.items((items.value as? List<*>).orEmpty()) { item ->
            LaunchedEffect(item) { onLoad(item) }
            Box(
                Modifier.fillMaxHeight().aspectRatio(1f)
                    .onFocusChanged { if (it.isFocused) onFocus(item) }
                    .combinedClickable(onLongClick = { onAction(item) }) { onEvent(item) },
                contentAlignment = Alignment.Center,
            ) {
                Text((item as? AssetItem)?.let { it.asset.label ?: it.asset.id } ?: item.toString())
                if (item == selection.selected) {
                    Icon(Icons.Default.Check, contentDescription = null, Modifier.align(Alignment.TopEnd))
                }
            }
        }
    }
}
