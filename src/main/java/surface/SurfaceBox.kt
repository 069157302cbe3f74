/*
 * Draws a box of the given size, colour and corner radius with its content centred, at 40 %
 * opacity while disabled.
 */
package surface

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/** The surface of ResultKt.SurfaceContent: its size, colour and corner radius in dp, at 40 % opacity while disabled. */
@Suppress("UNCHECKED_CAST")
@Composable
fun SurfaceBox(modifier: Modifier, enabled: Boolean, color: Long, width: Float, height: Float, cornerRadius: Float, content: Function2<*, *, *>) {
    // The modifiers run as size, then alpha, then background, so the rounded background fills the
    // sized box and is dimmed with it. The Long colour is turned into a Color through its unsigned
    // bits, and the content is called with the current composer and changed flags 0.
    Box(
        modifier.size(width.dp, height.dp).alpha(if (enabled) 1f else 0.4f)
            .background(Color(color.toULong()), RoundedCornerShape(cornerRadius.dp)),
        contentAlignment = Alignment.Center,
    ) {
        (content as Function2<Composer, Int, Any?>).invoke(currentComposer, 0)
    }
}
