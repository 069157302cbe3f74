package app.assets

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.selection.selectable
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.assets.model.AssetType
import app.assets.model.LibraryItem
import app.assets.state.AssetItem
import sources.AssetSource
import ui.components.FilledSlot

// The asset library's list rows that the font panel's list kinds compose: a section's header row, an
// asset's row (its label; a tap selects it, a long press sends it on), the selected asset, a spacer
// between sections and a row's "see all".

private val rowModifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 12.dp)

/** An asset's label: its engine label, else its id. */
private fun AssetItem.label(): String = asset.label ?: asset.id

/** A section's header row: a tap calls onClick, and content gets the header and onSelect. */
@Composable
fun AssetItemRow(section: FilledSlot, onClick: () -> Unit, content: (Any?, Any?) -> Unit, onSelect: (Any?) -> Unit) {
    Row(Modifier.selectable(false, onClick = onClick).then(rowModifier)) {
        Text("${section.total ?: ""}")
    }
    content(section, onSelect)
}

/** An asset of a source's list: a tap sends it to onSelect, a long press to onLongClick. */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun AssetRowItem(asset: Any?, source: AssetSource, onSelect: (Any?) -> Unit, onLongClick: (Any?) -> Unit) {
    Row(Modifier.combinedClickable(onLongClick = { onLongClick(asset) }) { onSelect(asset) }.then(rowModifier)) {
        Text((asset as? AssetItem)?.label() ?: source.id)
    }
}

/** An asset of a loaded section: checked when it is the selected one; a tap selects it, a long press sends it to onAssetClick. */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun LibraryAssetItem(
    asset: AssetItem,
    selected: AssetItem,
    onSectionClick: (Any?) -> Unit,
    source: AssetSource?,
    onAssetClick: (Any?) -> Unit,
    onSelect: (Any?) -> Unit,
    onMore: (Any?) -> Unit,
) {
    Row(Modifier.combinedClickable(onLongClick = { onAssetClick(asset) }) { onSelect(asset) }.then(rowModifier)) {
        Text(asset.label(), Modifier.weight(1f))
        if (asset == selected) {
            Icon(Icons.Default.Check, contentDescription = null)
        }
    }
}

/** The selected asset, above the sections; a tap sends it to onSelect. */
@Composable
fun SelectedAssetItem(selected: AssetItem, onSelect: (Any?) -> Unit) {
    Row(Modifier.selectable(true) { onSelect(selected) }.then(rowModifier)) {
        Text(selected.label(), Modifier.weight(1f))
        Icon(Icons.Default.Check, contentDescription = null)
    }
}

/** The space between two sections. */
@Composable
fun SectionSpacer() {
    Spacer(Modifier.height(24.dp))
}

/** A row's "see all": a tap sends the item it opens to onMore. */
@Composable
fun SeeMoreItem(source: AssetSource, onMore: (Any?) -> Unit, link: LibraryItem) {
    Row(Modifier.selectable(false) { onMore(link) }.then(rowModifier)) {
        Text("See all")
    }
}

/** A row waiting for its assets: the loading grid of its asset type. */
@JvmName("AssetLoadingStateOf")
@Composable
fun AssetLoadingState(assetType: AssetType) {
    AssetLoadingState(assetType, currentComposer, 0)
}
