package dialogs

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.filters.AssetFilter
import ui.components.DropdownVideoIcon

/**
 * The source dialog's content: the upload dropdown's items (ui.components.DropdownVideoIcon: choose
 * a photo or video file, take a photo or record a video) in a column.
 */
@Composable
fun SourceDropdown(
    mimeType: String,
    shown: MutableState<Boolean>,
    launchCamera: (AssetFilter?) -> Unit,
    dirty: Int,
    launchGetContent: (String?, AssetFilter?) -> Unit,
    source: AssetFilter,
) {
    Column(modifier = Modifier.padding(vertical = 8.dp)) {
        with(DropdownVideoIcon(mimeType, shown, launchCamera, dirty, launchGetContent, source)) {
            DropdownSelectItems()
        }
    }
}
