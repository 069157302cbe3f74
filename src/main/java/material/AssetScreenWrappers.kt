/*
 * Wraps material3's Surface, Icon and Checkbox, plus small header and toggle layouts, in
 * composables whose parameters are plain values. Colours arrive as packed Long values and become a
 * Color through packed. A null colour, modifier or shape falls back to a default that each wrapper
 * picks itself. The headers build on each other: HeaderWithCloseCall hands a close button to
 * HeaderCall as its actions.
 */
package material

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons as MaterialIcons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CheckboxColors
import androidx.compose.material3.CheckboxDefaults as MaterialCheckboxDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp

// Binding (README, "How callers reach them"): material3's Surface, Icon, Checkbox and a panel header
// with plain values (colours as packed Long, null or a cleared defaults bit for "not given"), so that
// the Java forwarders (material.Surfaces, material.Icons, material.CheckboxDefaults, common.Headers,
// widgets.Widgets) can call them with the composer passed by hand.

private fun packed(value: Long): Color = Color(value.toULong())

@Composable
fun SurfaceCall(
    modifier: Modifier?,
    shape: Shape?,
    color: Long?,
    contentColor: Long?,
    tonalElevation: Float,
    shadowElevation: Float,
    border: BorderStroke?,
    content: @Composable () -> Unit,
) {
    // Resolved first because the default content colour is derived from it: with color null, the
    // theme's surface is used and contentColorFor gives its matching content colour.
    val surfaceColor = color?.let(::packed) ?: MaterialTheme.colorScheme.surface
    Surface(
        modifier = modifier ?: Modifier,
        shape = shape ?: RectangleShape,
        color = surfaceColor,
        contentColor = contentColor?.let(::packed) ?: contentColorFor(surfaceColor),
        tonalElevation = tonalElevation.dp,
        shadowElevation = shadowElevation.dp,
        border = border,
        content = content,
    )
}

/**
 * Unlike SurfaceCall, shape and colours have no fallback here, so callers must pass real values;
 * only the modifier may be null.
 */
@Composable
fun ToggleSurfaceCall(
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit,
    modifier: Modifier?,
    enabled: Boolean,
    shape: Shape,
    color: Long,
    contentColor: Long,
    border: BorderStroke?,
    content: @Composable () -> Unit,
) {
    Surface(
        checked = checked,
        onCheckedChange = onCheckedChange,
        modifier = modifier ?: Modifier,
        enabled = enabled,
        shape = shape,
        color = packed(color),
        contentColor = packed(contentColor),
        border = border,
        content = content,
    )
}

@Composable
fun IconCall(imageVector: ImageVector, contentDescription: String?, modifier: Modifier?, tint: Long?) {
    // A null tint takes the current LocalContentColor.
    Icon(imageVector, contentDescription, modifier ?: Modifier, tint?.let(::packed) ?: LocalContentColor.current)
}

/**
 * packed reads the Long's bits as the ULong that Color wraps, so a value taken from Color.value
 * and passed as a Long comes back as the same colour.
 */
@Composable
fun CheckboxColorsCall(checkedColor: Long, uncheckedColor: Long, checkmarkColor: Long): CheckboxColors =
    MaterialCheckboxDefaults.colors(
        checkedColor = packed(checkedColor),
        uncheckedColor = packed(uncheckedColor),
        checkmarkColor = packed(checkmarkColor),
    )

/** A checkbox followed by its content in a row. */
@Composable
fun CheckboxRowCall(
    checked: Boolean,
    onCheckedChange: ((Boolean) -> Unit)?,
    modifier: Modifier?,
    enabled: Boolean,
    colors: CheckboxColors?,
    content: @Composable () -> Unit,
) {
    // The checkbox comes first and the content after it, both centred vertically. A null
    // onCheckedChange gives a checkbox that does not react to taps itself, and null colors fall
    // back to material3's defaults.
    Row(modifier = modifier ?: Modifier, verticalAlignment = Alignment.CenterVertically) {
        Checkbox(
            checked = checked,
            onCheckedChange = onCheckedChange,
            enabled = enabled,
            colors = colors ?: MaterialCheckboxDefaults.colors(),
        )
        content()
    }
}

/** A panel's header: a back arrow (onBack) and the title, with the actions (if any) at its end. */
@Composable
fun HeaderCall(title: String, onBack: () -> Unit, actions: (@Composable RowScope.() -> Unit)?, modifier: Modifier?) {
    // The full width lets the title's weight take all the space between the back button and the
    // actions, which pushes the actions to the end; the 16 dp end padding keeps them off the edge.
    Row(modifier = (modifier ?: Modifier).fillMaxWidth().padding(end = 16.dp), verticalAlignment = Alignment.CenterVertically) {
        IconButton(onClick = onBack) {
            Icon(MaterialIcons.Filled.ArrowBack, contentDescription = null)
        }
        Text(text = title, style = MaterialTheme.typography.titleMedium, modifier = Modifier.weight(1f))
        if (actions != null) {
            actions()
        }
    }
}

/** A screen's title bar: [HeaderCall] with a close button ([onClose]) at its end. */
@Composable
fun HeaderWithCloseCall(title: String, onBack: () -> Unit, onClose: () -> Unit) {
    // Passes a null modifier, so the header falls back to the plain Modifier.
    HeaderCall(title, onBack, {
        IconButton(onClick = onClose) {
            Icon(MaterialIcons.Filled.Close, contentDescription = null)
        }
    }, null)
}

/** A toggle button's content: [content] centred in [modifier]. */
@Composable
fun ToggleContentCall(modifier: Modifier, content: @Composable () -> Unit) {
    Box(modifier = modifier, contentAlignment = Alignment.Center) {
        content()
    }
}
