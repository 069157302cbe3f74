/*
 * Draws evenly spaced full-width horizontal lines on a Compose canvas. LineDrawBlock is the draw
 * lambda, and LineRestarter re-runs AppHelpers.LineCanvas with its stored arguments when that
 * scope restarts.
 */
package drawing

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.dp
import app.compose.util.AppHelpers
import app.ui.compose.ComposeRuntime.updateChangedFlags

/** LineCanvas' drawing: horizontal lines of the stroke width and colour, one every spacing (dp), top to bottom. */
class LineDrawBlock(private val strokeWidth: Float, private val spacing: Float, private val color: Long) : (Any?) -> Any? {
    override fun invoke(receiver: Any?): Any? {
        val scope = receiver as DrawScope
        val stroke = with(scope) { strokeWidth.dp.toPx() }
        // Each step is the gap plus one stroke, so gaps stay spacing wide; a 2px stroke and 10px
        // spacing draw at y = 1, 13, 25.
        val step = with(scope) { spacing.dp.toPx() } + stroke
        // Half a stroke down keeps the first line's top edge at 0.
        var y = stroke / 2
        while (y <= scope.size.height) {
            scope.drawLine(Color(color.toULong()), Offset(0f, y), Offset(scope.size.width, y), stroke)
            y += step
        }
        return Unit
    }
}

class LineRestarter(
    private val modifier: Modifier,
    private val strokeWidth: Float,
    private val spacing: Float,
    private val color: Long,
    private val changed: Int,
    private val defaults: Int,
) : (Composer, Int) -> Unit {
    /**
     * The or 1 sets the force bit, so the restarted call recomposes instead of skipping.
     */
    override fun invoke(composer: Composer, ignored: Int) =
        AppHelpers.LineCanvas(modifier, strokeWidth, spacing, color, composer, updateChangedFlags(changed or 1), defaults)
}
