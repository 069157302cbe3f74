package compat

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp
import app.ui2.TopBarContent

// The swipe composables with plain values, for compat.SwipeCalls (Java) to call with the composer
// passed by hand: the editor's top bar, the button face, the fields of a row and the plain field.

/** The editor's top bar on its colour: close (while enabled), the title, the actions row that sends onEvent's events. */
@Composable
fun EditorTopBarCall(color: Long, title: String, enabled: Boolean, onClose: () -> Unit, onEvent: Function1<*, *>) {
    Row(Modifier.fillMaxWidth().background(Color(color.toULong())), verticalAlignment = Alignment.CenterVertically) {
        IconButton(onClick = onClose, enabled = enabled) { Icon(Icons.Filled.Close, contentDescription = null) }
        Text(title, Modifier.weight(1f), style = MaterialTheme.typography.titleMedium)
        TopBarContent(0, 0, onEvent, false, enabled, enabled).invoke(this, currentComposer, 0)
    }
}

/** A button's face without its click: its surface (shape, colours, tonal and shadow elevation) and a centred row of at least minHeight dp in its padding. */
@Composable
fun ButtonBoxCall(
    modifier: Modifier, shape: Shape, color: Long, contentColor: Long, tonalElevation: Float, shadowElevation: Float, minHeight: Float,
    padding: PaddingValues, content: @Composable RowScope.() -> Unit,
) {
    Surface(modifier, shape, Color(color.toULong()), Color(contentColor.toULong()), tonalElevation.dp, shadowElevation.dp) {
        Row(
            Modifier.defaultMinSize(minHeight = minHeight.dp).padding(padding),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically,
            content = content,
        )
    }
}

/** A field that takes the row's free width: filled with its colour, or outlined in it; dimmed while disabled. */
@Composable
fun RowFieldCall(scope: RowScope, color: Long, enabled: Boolean, outlined: Boolean, content: @Composable () -> Unit) {
    val fieldColor = Color(color.toULong())
    val shape = MaterialTheme.shapes.extraSmall
    with(scope) {
        Box(
            Modifier.weight(1f)
                .then(if (outlined) Modifier.border(1.dp, fieldColor, shape) else Modifier.background(fieldColor, shape))
                .alpha(if (enabled) 1f else 0.38f)
                .padding(horizontal = 12.dp, vertical = 8.dp),
            contentAlignment = Alignment.CenterStart,
        ) {
            if (outlined) content() else CompositionLocalProvider(LocalContentColor provides MaterialTheme.colorScheme.onSurface, content = content)
        }
    }
}

/** A field's plain text in its colour; a click (while enabled) opens it. */
@Composable
fun PlainTextFieldCall(color: Long, text: String, onClick: () -> Unit, enabled: Boolean) {
    Text(text, Modifier.clickable(enabled = enabled, onClick = onClick).padding(8.dp), color = Color(color.toULong()))
}

/** material3's top app bar, its title centred or not, in its own text style where one is given. */
@OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
@Composable
fun TopAppBarCall(
    modifier: Modifier?, title: @Composable () -> Unit, titleStyle: androidx.compose.ui.text.TextStyle?, centered: Boolean,
    navigationIcon: @Composable () -> Unit, actions: @Composable RowScope.() -> Unit, insets: androidx.compose.foundation.layout.WindowInsets?,
    colors: androidx.compose.material3.TopAppBarColors?,
) {
    val styledTitle: @Composable () -> Unit = { if (titleStyle == null) title() else androidx.compose.material3.ProvideTextStyle(titleStyle, title) }
    val barInsets = insets ?: androidx.compose.material3.TopAppBarDefaults.windowInsets
    if (centered) {
        androidx.compose.material3.CenterAlignedTopAppBar(
            styledTitle, modifier ?: Modifier, navigationIcon, actions, windowInsets = barInsets,
            colors = colors ?: androidx.compose.material3.TopAppBarDefaults.centerAlignedTopAppBarColors(),
        )
    } else {
        androidx.compose.material3.TopAppBar(
            styledTitle, modifier ?: Modifier, navigationIcon, actions, windowInsets = barInsets,
            colors = colors ?: androidx.compose.material3.TopAppBarDefaults.topAppBarColors(),
        )
    }
}
