/*
 * Draws the fill card's colour row and slider for the Java-side FillControls, which passes in
 * untyped callbacks. ColorRowContent lays out a horizontally scrolling row of circular Swatch
 * boxes: a clear swatch, one swatch per packed colour, then a picker swatch. SliderContent keeps
 * its own float state, which resets whenever the incoming value changes. It reports each drag step
 * to onChange and the last value to onCommit when the drag ends.
 */
package app.controls

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Slider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.color.ColorDefaults
import app.ranges.FloatBounds
import app.slider.RangeMode

/** FillControls.colorRow's content. */
@Composable
fun ColorRowContent(
    enabled: Boolean,
    color: Long,
    onClick: Function0<*>,
    onColorChange: Function1<*, *>,
    onPick: Function0<*>,
    colors: List<*>,
) {
    // The callbacks arrive as raw Function types, and the cast lets them be invoked with a packed
    // colour or a float.
    @Suppress("UNCHECKED_CAST")
    val onColor = onColorChange as (Any?) -> Any?
    Row(
        modifier = Modifier.horizontalScroll(rememberScrollState()).padding(horizontal = 16.dp, vertical = 8.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Swatch(Color.Transparent, enabled && color == ColorDefaults.noColor, { onClick() }) {
            Icon(Icons.Filled.Clear, contentDescription = null)
        }
        colors.forEach { option ->
            val packed = option as Long
            // Each entry must be a Long holding a packed Compose colour, and toULong keeps its
            // bits. The swatch is marked only when it equals color and the row is enabled.
            Swatch(Color(packed.toULong()), enabled && packed == color, { onColor(packed) })
        }
        // The picker swatch is never drawn as selected.
        Swatch(Color.Transparent, false, { onPick() }) {
            Icon(Icons.Filled.Add, contentDescription = null)
        }
    }
}

@Composable
private fun Swatch(color: Color, selected: Boolean, onClick: () -> Unit, content: @Composable () -> Unit = {}) {
    // A selected swatch gets a 2 dp primary ring, and any other swatch gets a 1 dp outlineVariant
    // ring.
    val outline = if (selected) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.outlineVariant
    // Modifier order matters here. The border rings the full 40 dp circle, then the 4 dp padding
    // insets both the colour fill and the clickable area to the inner 32 dp.
    Box(
        modifier = Modifier
            .size(40.dp)
            .border(if (selected) 2.dp else 1.dp, outline, CircleShape)
            .padding(4.dp)
            .background(color, CircleShape)
            .clickable(onClick = onClick),
        contentAlignment = Alignment.Center,
    ) {
        content()
    }
}

/** FillControls.slider's content. */
@Composable
fun SliderContent(
    value: Float,
    range: FloatBounds,
    onChange: Function1<*, *>,
    modifier: Modifier,
    rangeMode: RangeMode,
    onCommit: Function1<*, *>,
) {
    @Suppress("UNCHECKED_CAST")
    val change = onChange as (Any?) -> Any?
    @Suppress("UNCHECKED_CAST")
    val commit = onCommit as (Any?) -> Any?
    var current by remember(value) { mutableFloatStateOf(value) }
    // With RangeInclusiveExclusive over 0 to 360, a drag to 360 is stored and reported as 0, so
    // the end value is never emitted. onValueChangeFinished then commits that wrapped current
    // value.
    Slider(
        value = current,
        onValueChange = { moved ->
            // RangeInclusiveExclusive: the range's end is its start (a full turn is no turn).
            current = if (rangeMode == RangeMode.RangeInclusiveExclusive && moved >= range.endInclusive) range.start else moved
            change(current)
        },
        modifier = modifier,
        valueRange = range,
        onValueChangeFinished = { commit(current) },
    )
}
