package app.editor.ui

import android.graphics.RectF
import androidx.compose.runtime.State
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.dp
import app.editor.canvas.EditorState
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt

/**
 * The canvas menu surface's placement (ComposableLambdaKt 8's layout modifier): the menu centred
 * over the selected block's screen-space [bounds], [gap] dp above it, or below it where the canvas
 * leaves no room above, kept [margin] dp inside the canvas insets of the editor's layout [state]
 * (an EditorState). [rotationOffset] (px) is where the gizmo's rotate handle reaches past the block:
 * below it when positive, above it when negative; the menu keeps clear of it.
 */
class ColorCubeData(
    private val gap: Float,
    private val margin: Float,
    private val bounds: RectF,
    private val rotationOffset: Int,
    private val state: State<*>,
) : (MeasureScope, Measurable, Constraints) -> MeasureResult {
    override fun invoke(scope: MeasureScope, measurable: Measurable, constraints: Constraints): MeasureResult {
        val insets = (state.value as EditorState).canvasInsets
        val placeable = measurable.measure(constraints.copy(minWidth = 0, minHeight = 0))
        val width = if (constraints.hasBoundedWidth) constraints.maxWidth else placeable.width
        val height = if (constraints.hasBoundedHeight) constraints.maxHeight else placeable.height
        val gapPx = with(scope) { gap.dp.toPx() }
        val marginPx = with(scope) { margin.dp.toPx() }
        val left = insets.left + marginPx
        val right = width - insets.right - marginPx - placeable.width
        val x = min(max(bounds.centerX() - placeable.width / 2f, left), max(right, left))
        val top = insets.top + marginPx
        val above = bounds.top - gapPx - max(0, -rotationOffset) - placeable.height
        val y = if (above >= top) {
            above
        } else {
            val below = bounds.bottom + gapPx + max(0, rotationOffset)
            max(min(below, height - insets.bottom - marginPx - placeable.height), top)
        }
        return scope.layout(width, height) {
            placeable.place(x.roundToInt(), y.roundToInt())
        }
    }
}
