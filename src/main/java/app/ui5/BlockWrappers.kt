/*
 * BlockCall draws a surface under the given modifier and centres its content in a box, and
 * ProgressCall draws a circular progress indicator.
 */
package app.ui5

import androidx.compose.foundation.layout.Box
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

// The composables behind app.ui5.BlockKindRegistry's Java forwarders.

@Composable
fun BlockCall(modifier: Modifier, shape: Shape?, color: Long?, elevation: Float, content: Function2<Composer, Int, Unit>) {
    // A null shape becomes a rectangle and a null colour becomes transparent. A given Long is read
    // as packed colour bits, and elevation becomes tonal elevation in dp.
    Surface(
        modifier = modifier,
        shape = shape ?: RectangleShape,
        color = if (color == null) Color.Transparent else Color(color.toULong()),
        tonalElevation = elevation.dp,
    ) {
        Box(contentAlignment = Alignment.Center) {
            content(currentComposer, 0)
        }
    }
}

@Composable
fun ProgressCall() {
    // With no progress value, the indicator spins indefinitely.
    CircularProgressIndicator()
}
