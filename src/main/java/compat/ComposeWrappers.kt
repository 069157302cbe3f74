package compat

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.text.BasicText
import androidx.compose.material3.ListItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.res.stringResource

// Binding (README, "The Compose binding"): Compose composables whose parameters hold value classes
// (Color, Dp, TextOverflow) have mangled JVM names; these wrappers take plain values so that
// compat.ComposeCalls (Java) can call them with the composer passed by hand.

@Composable
fun TextCall(text: String, modifier: Modifier, color: Long, style: TextStyle) {
    Text(text, modifier, Color(color.toULong()), style = style)
}

@Composable
fun ListItemCall(
    headlineContent: @Composable () -> Unit,
    modifier: Modifier,
    leadingContent: (@Composable () -> Unit)?,
) {
    ListItem(headlineContent = headlineContent, modifier = modifier, leadingContent = leadingContent)
}

/** TextOverflow by its compiled value: 1 clip, 2 ellipsis, 3 visible. */
@Composable
fun BasicTextCall(
    text: AnnotatedString,
    modifier: Modifier,
    style: TextStyle,
    onTextLayout: (TextLayoutResult) -> Unit,
    overflow: Int,
    softWrap: Boolean,
    maxLines: Int,
) {
    val textOverflow = when (overflow) {
        2 -> TextOverflow.Ellipsis
        3 -> TextOverflow.Visible
        else -> TextOverflow.Clip
    }
    BasicText(text, modifier, style, onTextLayout, textOverflow, softWrap, maxLines)
}

@Composable
fun LazyRowCall(
    modifier: Modifier,
    contentPadding: PaddingValues,
    horizontalArrangement: Arrangement.Horizontal,
    content: LazyListScope.() -> Unit,
) {
    LazyRow(modifier, contentPadding = contentPadding, horizontalArrangement = horizontalArrangement, content = content)
}

/**
 * The asset library's content area: the category's sections, each its title over its assets (AssetGrid:
 * a tap hands the asset to [onAssetClick]; no assets, the empty state), loading rows while they load.
 */
@Composable
fun AssetContentCall(uiState: picker.AssetPickerUiState, onAssetClick: (Any?) -> Any?) {
    val none: (Any?) -> Unit = { }
    val onClick: (Any?) -> Unit = { onAssetClick(it) }
    Column(Modifier.verticalScroll(rememberScrollState())) {
        for (section in uiState.library?.sections.orEmpty()) {
            when (section) {
                is ui.components.FilledSlot -> Text(stringResource(section.groupIndex), Modifier.padding(horizontal = 16.dp, vertical = 8.dp))
                is ui.components.SectionLoaded -> app.assets.AssetGrid(
                    section.items.map { app.wrapped.WrappedAsset(it.asset) }, null, onClick, none, none, section.assetType, currentComposer, 0,
                )
                is ui.components.SectionEmpty -> visuals.Visuals.emptyState(section.assetType, currentComposer, 0)
                else -> Unit
            }
        }
    }
}

/** An option row: the icon and the title, the whole row clickable. */
@Composable
fun OptionRowCall(onClick: () -> Any?, modifier: Modifier, icon: ImageVector?, title: String) {
    Row(modifier.clickable { onClick() }, verticalAlignment = Alignment.CenterVertically) {
        if (icon != null) {
            Icon(icon, contentDescription = null)
        }
        Text(title)
    }
}

/**
 * The asset library's header: search and close. Search puts the category in search mode (its search
 * field, the search text; each change narrows the category's assets) and runs [onSearchFocus].
 */
@Composable
fun HeaderCall(uiState: picker.AssetPickerUiState, onEvent: (Any?) -> Any?, onClose: () -> Any?, onSearchFocus: () -> Any?) {
    val library = uiState.library
    Row(verticalAlignment = Alignment.CenterVertically) {
        if (library?.searchMode == true && library.category != null) {
            androidx.compose.foundation.text.BasicTextField(
                library.searchText, { onEvent(action.SearchTextChangeEvent(it, library.category, false)) },
                Modifier.weight(1f).padding(horizontal = 16.dp), singleLine = true,
            )
        } else {
            IconButton(onClick = { library?.category?.let { onEvent(action.EnterSearchModeEvent(true, it)) }; onSearchFocus() }) {
                Icon(Icons.Filled.Search, contentDescription = "search")
            }
        }
        IconButton(onClick = { onClose() }) {
            Icon(Icons.Filled.Close, contentDescription = "close")
        }
    }
}

/** A colour picker item: a circle of the colour, ringed when selected or highlighted, clickable. */
@Composable
fun ColorItemCall(
    color: Long, modifier: Modifier, selected: Boolean, highlighted: Boolean, onClick: (() -> Any?)?, size: Float, borderWidth: Float,
) {
    var itemModifier = modifier.size(size.dp)
    if (selected || highlighted) {
        itemModifier = itemModifier.border(borderWidth.dp, Color.Black, CircleShape)
    }
    if (onClick != null) {
        itemModifier = itemModifier.clickable { onClick() }
    }
    Box(itemModifier.background(Color(color.toULong()), CircleShape))
}

/**
 * The timeline of the controller [state]: the timeline's layout (app.actions2.TimelineLambda kind 2:
 * ruler, tracks and their clips, the background track, the playhead) in its container
 * (app.editor.engine.TimelineContainer, 200 dp high, at the timeline's zoom), scrolled by
 * [scrollState]; its events go to [onEvent].
 */
@Composable
fun TimelineCall(state: app.timeline.TimelineController, scrollState: androidx.compose.foundation.ScrollState, onEvent: (Any?) -> Any?) {
    val container = androidx.compose.runtime.remember(state) { app.editor.engine.TimelineState(state.pixelConverter, 200.dp) }
    val tracks = androidx.compose.foundation.lazy.rememberLazyListState()
    app.editor.engine.TimelineContainer(container, { onEvent(it) }) {
        app.actions2.TimelineLambda(tracks, 0, onEvent, state, 2).invoke(this, scrollState, androidx.compose.runtime.currentComposer, 0)
    }
}

/** The modifier made clickable (Modifier.clickable takes a Role, a value class, so Java calls this). */
fun clickableCall(modifier: Modifier, onClick: () -> Unit): Modifier = modifier.clickable(onClick = onClick)

/**
 * A dialog shown while [visible]: [content] on a surface (its colour a packed Long, or the theme's
 * surface when not given), dismissed by [onDismissRequest].
 */
@Composable
fun DialogCall(
    visible: Boolean,
    onDismissRequest: () -> Unit,
    modifier: Modifier?,
    color: Long?,
    properties: androidx.compose.ui.window.DialogProperties?,
    content: @Composable () -> Unit,
) {
    if (visible) {
        androidx.compose.ui.window.Dialog(onDismissRequest = onDismissRequest, properties = properties ?: androidx.compose.ui.window.DialogProperties()) {
            androidx.compose.material3.Surface(
                modifier = modifier ?: Modifier,
                shape = androidx.compose.material3.MaterialTheme.shapes.extraLarge,
                color = color?.let { Color(it.toULong()) } ?: androidx.compose.material3.MaterialTheme.colorScheme.surface,
                content = content,
            )
        }
    }
}

/** material3's elevated (0), outlined (1) or text (2) button colours; an unspecified colour (0x10) is the theme's. */
@Composable
fun ButtonColorsCall(
    kind: Int,
    container: Long,
    content: Long,
    disabledContainer: Long,
    disabledContent: Long
): androidx.compose.material3.ButtonColors {
    val c = Color(container.toULong())
    val cc = Color(content.toULong())
    val dc = Color(disabledContainer.toULong())
    val dcc = Color(disabledContent.toULong())
    return when (kind) {
        0 -> androidx.compose.material3.ButtonDefaults.elevatedButtonColors(c, cc, dc, dcc)
        1 -> androidx.compose.material3.ButtonDefaults.outlinedButtonColors(c, cc, dc, dcc)
        else -> androidx.compose.material3.ButtonDefaults.textButtonColors(c, cc, dc, dcc)
    }
}

/** A button's content (material3's Button inside its Surface): content colour and labelLarge provided, a centred row. */
@Composable
fun ButtonContentCall(contentColor: Long, contentPadding: PaddingValues, content: @Composable androidx.compose.foundation.layout.RowScope.() -> Unit) {
    androidx.compose.runtime.CompositionLocalProvider(
        androidx.compose.material3.LocalContentColor provides Color(contentColor.toULong())
    ) {
        androidx.compose.material3.ProvideTextStyle(androidx.compose.material3.MaterialTheme.typography.labelLarge) {
            Row(
                Modifier
                    .defaultMinSize(androidx.compose.material3.ButtonDefaults.MinWidth, androidx.compose.material3.ButtonDefaults.MinHeight)
                    .padding(contentPadding),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = androidx.compose.ui.Alignment.CenterVertically,
                content = content
            )
        }
    }
}
