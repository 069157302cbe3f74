package ui.widgets

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.text.appendInlineContent
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.selected
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

// The widgets that the restart lambdas of ui.widgets repeat, as composables; their compiled-form
// entries (the composer passed by hand) are AppHelpers.ToggleButton, ColorButtons.ColorButton,
// ContentHostBase.ContentHostLayout, LazyKt.InlineText and BlockOps.PaddedBlock.

/**
 * A colour button: a circle of [size] dp in the packed [color], raised by [elevation] dp, ringed in
 * the theme's primary colour while [selected]; a tap runs [onClick] while [enabled].
 */
@Composable
fun ColorSwatchButton(color: Long, modifier: Modifier, enabled: Boolean, selected: Boolean, onClick: () -> Unit, elevation: Float, size: Float) {
    val ring = if (selected) Modifier.border(2.dp, MaterialTheme.colorScheme.primary, CircleShape).padding(4.dp) else Modifier
    Box(
        modifier.size(size.dp).semantics { this.selected = selected }
            .clickable(enabled = enabled, onClick = onClick)
            .then(ring).shadow(elevation.dp, CircleShape).background(Color(color.toULong()), CircleShape)
    )
}

/**
 * A row of [content] between a close button (running [leading]) and a done button (running
 * [trailing]), its parts [spacing] dp apart.
 */
@Composable
fun ContentHostRow(modifier: Modifier, leading: () -> Any?, trailing: () -> Any?, spacing: Float, content: @Composable RowScope.() -> Unit) {
    Row(modifier, horizontalArrangement = Arrangement.spacedBy(spacing.dp), verticalAlignment = Alignment.CenterVertically) {
        IconButton(onClick = { leading() }) { Icon(Icons.Filled.Close, stringResource(android.R.string.cancel)) }
        Row(Modifier.weight(1f), verticalAlignment = Alignment.CenterVertically) { content() }
        IconButton(onClick = { trailing() }) { Icon(Icons.Filled.Check, stringResource(android.R.string.ok)) }
    }
}

/** [label] in [style], [color] and [fontWeight], followed by each inline content of [values] (by its key). */
@Composable
fun InlineLabel(modifier: Modifier, label: String, values: Map<*, *>, style: TextStyle, color: Long, fontWeight: FontWeight) {
    val text = buildAnnotatedString {
        append(label)
        values.keys.forEach { appendInlineContent(it as String) }
    }
    @Suppress("UNCHECKED_CAST")
    Text(text, modifier, color = Color(color.toULong()), fontWeight = fontWeight, style = style, inlineContent = values as Map<String, InlineTextContent>)
}

/** A button of [title] on [color] in [shape], its content padded by [contentPadding]; a tap runs [onClick] while [enabled]. */
@Composable
fun PaddedButton(onClick: () -> Any?, modifier: Modifier, shape: Shape, title: String, color: Long, enabled: Boolean, contentPadding: PaddingValues) {
    Button(
        onClick = { onClick() }, modifier = modifier, enabled = enabled, shape = shape,
        colors = ButtonDefaults.buttonColors(containerColor = Color(color.toULong())), contentPadding = contentPadding,
    ) {
        Text(title)
    }
}
