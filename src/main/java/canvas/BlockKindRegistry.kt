package canvas

import androidx.compose.foundation.Canvas
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.drawscope.DrawScope

/** Binding (README, "The Compose binding"): foundation's Canvas, its draw block a one-argument function. */
object BlockKindRegistry {
    @Composable
    fun drawCanvas(modifier: Modifier, onDraw: (DrawScope) -> Any?) = Canvas(modifier) { onDraw(this) }
}
