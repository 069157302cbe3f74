package app.assets.ui

import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.assets.model.AssetFilter
import app.assets.model.AssetType
import ly.img.android.pesdk.ui.R

/**
 * The header of an upload source's grid (`AssetFilterViews.filterHeader`): an "Add" button that
 * hands the source's mime type and the source to [launchGetContent], as the source row's button
 * does (SourceClick). [type] is the kind of asset that the grid shows.
 */
@Composable
fun FilterHeader(filter: AssetFilter, type: AssetType, launchGetContent: (Any?, Any?) -> Any?) {
    TextButton(onClick = { launchGetContent(filter.mimeType, filter) }) {
        Text(stringResource(R.string.text_button_add_label))
    }
}
