package app.compose.util

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.selection.selectable
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.assets.model.AssetType
import ui.components.SectionLoaded

/** A row whose sources gave no assets: the name of its asset type. */
@Composable
fun AssetTypeLabel(type: AssetType) {
    Text(type.name, Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 12.dp))
}

/**
 * A loaded row's header: its asset type and number of assets; a tap calls onClick, and "see all" (where
 * the row has an item to open) sends that item to onSectionClick.
 */
@Composable
fun SectionHeader(section: SectionLoaded, onSectionClick: (Any?) -> Unit, onAssetClick: (Any?) -> Unit, onClick: () -> Unit) {
    Row(Modifier.fillMaxWidth().selectable(false, onClick = onClick).padding(horizontal = 16.dp, vertical = 12.dp)) {
        Text("${section.assetType.name} (${section.items.size})", Modifier.weight(1f))
        val library = section.library
        if (library != null) {
            Text("See all", Modifier.selectable(false) { onSectionClick(library) })
        }
    }
}
