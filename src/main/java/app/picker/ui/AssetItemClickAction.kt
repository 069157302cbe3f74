package app.picker.ui

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import app.asset.applyAssetSource
import kotlinx.coroutines.launch
import model.AssetItem
import sources.AssetSource
import state.SaveState

/**
 * An asset cell's tap (AssetItemContent): while the cell is enabled, the item becomes the selected one
 * and its asset is applied from the source [source] through the library's engine, as a new block or in
 * the place of the background's first clip ([SaveState.replace]); [itemsState] then holds the items
 * applied so far.
 */
class AssetItemClickAction(
    val isEnabled: Boolean,
    val saveState: SaveState,
    val source: String,
    val selectedState: MutableState<Any?>,
    val context: Context,
    val item: AssetItem,
    val itemsState: MutableState<Any?>,
) : () -> Unit {
    override fun invoke() {
        if (!isEnabled) return
        selectedState.value = item
        val loader = saveState.loader
        loader.viewModelScope.launch {
            try {
                applyAssetSource(loader, AssetSource(source), item.asset, saveState.replace)
                itemsState.value = (itemsState.value as? List<*>).orEmpty() + item
            } catch (e: Exception) {
                loader.error.value = e
            }
        }
    }
}
