package app.editor

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.onSizeChanged

// The pages grid's cell contents (GridItemContent): a page's thumbnail and the add tile's icon.

/** The page's thumbnail once loaded; the cell's height goes to [height], the size that ItemEffect asks for. */
@Composable
fun PageThumbnail(item: PageItem, height: MutableState<Any?>) {
    Box(Modifier.fillMaxSize().onSizeChanged { height.value = it.height }) {
        val bitmap = item.bitmap
        if (bitmap != null) {
            Image(bitmap.asImageBitmap(), null, Modifier.fillMaxSize())
        }
    }
}

/** The add tile's plus. */
@Composable
fun AddPageIcon() {
    Icon(Icons.Filled.Add, null, Modifier.fillMaxSize().wrapContentSize())
}

/** A list entry (GridItemContent kind 1): its text; a tap hands the entry to [onClick]. */
@Composable
fun MediaEntryRow(entry: media.MediaEntry, onClick: (Any?) -> Unit) {
    Text(entry.toString(), Modifier.fillMaxWidth().clickable { onClick(entry) })
}
