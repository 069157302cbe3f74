package compat

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.KeyboardArrowLeft
import androidx.compose.material.icons.filled.KeyboardArrowRight
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.editor.OnRedo
import app.editor.OnUndo
import app.editor.PageItem
import app.editor.PageThumbnail
import app.editor.overlay.OverlayActions

// The editor's bars that app.ui5.EditorContent places (EditorBarCalls calls them in compiled form).

/** The actions bar: undo and redo, each sent to [onAction]. */
@Composable
fun EditorActionsBarCall(modifier: Modifier, onAction: Function1<*, *>) {
    @Suppress("UNCHECKED_CAST")
    val send = onAction as (Any) -> Unit
    Row(modifier) {
        IconButton(onClick = { send(OnUndo.INSTANCE) }) { Icon(Icons.Filled.KeyboardArrowLeft, contentDescription = null) }
        IconButton(onClick = { send(OnRedo.INSTANCE) }) { Icon(Icons.Filled.KeyboardArrowRight, contentDescription = null) }
    }
}

/** The items list: the pages one under another; a tapped page's index goes to [onItem]. */
@Composable
fun EditorItemsListCall(modifier: Modifier, items: List<PageItem>, onItem: Function1<*, *>) {
    @Suppress("UNCHECKED_CAST")
    val select = onItem as (Int) -> Unit
    LazyColumn(modifier) {
        itemsIndexed(items) { index, item ->
            Box(Modifier.fillMaxWidth().height(84.dp).clickable { select(index) }) {
                PageThumbnail(item, remember { mutableStateOf<Any?>(null) })
            }
        }
    }
}

/** The items bar: the pages in a row, each as wide as the bar is high; a tapped page's index goes to [onItem]. */
@Composable
fun EditorItemsBarCall(modifier: Modifier, items: List<PageItem>, onItem: Function1<*, *>) {
    @Suppress("UNCHECKED_CAST")
    val select = onItem as (Int) -> Unit
    LazyRow(modifier) {
        itemsIndexed(items) { index, item ->
            Box(Modifier.fillParentMaxHeight().aspectRatio(1f).clickable { select(index) }) {
                PageThumbnail(item, remember { mutableStateOf<Any?>(null) })
            }
        }
    }
}

/** A plain material3 Surface of [color] (packed) around [content], a compiled two-argument slot. */
@Composable
fun EditorSurfaceCall(modifier: Modifier, color: Long, content: Function2<*, *, *>) {
    @Suppress("UNCHECKED_CAST")
    val slot = content as (Composer, Int) -> Any?
    Surface(modifier, color = Color(color.toULong())) {
        slot(currentComposer, 0)
    }
}

/** The overlay bar's content: its close button, which calls [actions]' onClose. */
@Composable
fun EditorOverlayContentCall(actions: OverlayActions) {
    Row {
        IconButton(onClick = { actions.onClose() }) { Icon(Icons.Filled.Close, contentDescription = null) }
    }
}
