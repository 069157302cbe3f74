package compat

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.ArrowForward
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

// The edit panel's parts (app.editor.EditPanelContent) that app.ui.compose.LazyKt and
// EditPanelCalls call in compiled form.

/**
 * The edit panel's toolbar, while [isUiVisible]: close ([onClose]), the title and the subtitle (if
 * any), reset ([onReset]), expand or collapse ([onExpand] while collapsed, [onCollapse] while
 * [isExpanded]) and next ([onNext]). The render target, the timeline, the page index and the event
 * sender come with it from the panel; the toolbar draws nothing from them.
 */
@Composable
@Suppress("UNUSED_PARAMETER")
fun EditorToolbarCall(
    title: String, subtitle: String?, renderTarget: app.render.ColorMode?, timeline: Any?, isExpanded: Boolean,
    isUiVisible: Boolean, pageIndex: Function0<*>, onExpand: Function0<*>, onCollapse: Function0<*>,
    onEvent: Function1<*, *>, onReset: Function0<*>, onNext: Function0<*>, onClose: Function0<*>,
) {
    if (!isUiVisible) return
    Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
        IconButton(onClick = { onClose() }) { Icon(Icons.Filled.Close, contentDescription = null) }
        Column(Modifier.weight(1f)) {
            Text(title)
            if (subtitle != null) Text(subtitle)
        }
        IconButton(onClick = { onReset() }) { Icon(Icons.Filled.Refresh, contentDescription = null) }
        if (isExpanded) {
            IconButton(onClick = { onCollapse() }) { Icon(Icons.Filled.KeyboardArrowDown, contentDescription = null) }
        } else {
            IconButton(onClick = { onExpand() }) { Icon(Icons.Filled.KeyboardArrowUp, contentDescription = null) }
        }
        IconButton(onClick = { onNext() }) { Icon(Icons.Filled.ArrowForward, contentDescription = null) }
    }
}

/** The edit panel's floating button: back ([onClick]). */
@Composable
fun FloatingButtonCall(modifier: Modifier, onClick: Function0<*>) {
    FloatingActionButton(onClick = { onClick() }, modifier = modifier) { Icon(Icons.Filled.ArrowBack, contentDescription = null) }
}

/**
 * The edit panel's options menu: a "more" button that opens and closes ([onToggle]) the list of
 * [menu]'s entries (label, event) under it, shown while [expanded]; a picked entry goes to [onItem]
 * and the menu closes.
 */
@Composable
fun OptionsMenuCall(modifier: Modifier, menu: List<Pair<String, Any?>>, expanded: Boolean, onToggle: Function0<*>, onItem: Function1<*, *>) {
    @Suppress("UNCHECKED_CAST")
    val pick = onItem as (Any?) -> Any?
    Column(modifier) {
        IconButton(onClick = { onToggle() }) { Icon(Icons.Filled.MoreVert, contentDescription = null) }
        if (expanded) {
            for (entry in menu) {
                TextButton(onClick = {
                    pick(entry)
                    onToggle()
                }) { Text(entry.first) }
            }
        }
    }
}
