package app.font.panel

import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import app.asset.CollectItemsLambda
import app.asset.SelectedIndexLambda
import app.handler.ActionHandler
import kotlinx.coroutines.CoroutineScope
import library.AssetItem
import library.LibraryState

/**
 * The library's section list with the selected asset first (FontListSection's library kind), as
 * FontItemContent places the font list: kept at the selected asset's position
 * (SelectedIndexLambda), and each time the sections change their assets of [allowedIds] (all when
 * empty), each through [transform], go to [onItems] (CollectItemsLambda).
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun LibrarySectionList(
    state: State<LibraryState>,
    selected: AssetItem,
    allowedIds: List<String>,
    transform: ActionHandler,
    onItems: ActionHandler,
    onItemSelected: (Any?) -> Unit,
    onSectionClick: (Any?) -> Unit,
    onAssetClick: (Any?) -> Unit,
    onMore: (Any?) -> Unit,
    listState: LazyListState = rememberLazyListState(),
) {
    val index = remember { mutableStateOf(0) }
    LaunchedEffect(selected, state.value) {
        (SelectedIndexLambda(selected, state, index, null) as suspend CoroutineScope.() -> Unit).invoke(this)
        listState.scrollToItem(index.value)
    }
    LaunchedEffect(state.value, allowedIds) {
        (CollectItemsLambda(state, allowedIds, transform, onItems, null) as suspend CoroutineScope.() -> Unit).invoke(this)
    }
    LazyColumn(state = listState) {
        FontListSection(state, selected, onItemSelected, onSectionClick, onAssetClick, onMore)(this)
    }
}
