package app.foundation.layout

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.node.LayoutModifierNode
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.constrainHeight
import androidx.compose.ui.unit.constrainWidth
import androidx.compose.ui.unit.offset
import app.activity.DispatchingFunction

// The layout nodes of Compose's offset and padding modifiers (private classes there): each measures
// its child and places it through DispatchingFunction's placement bodies (ids 3 to 6). Lengths are
// dp values in their compiled form (floats).

/** `Modifier.offset(x, y)`: the child moved by a fixed dp offset (DispatchingFunction id 3). */
class OffsetNode(var x: Float, var y: Float, var rtlAware: Boolean) : Modifier.Node(), LayoutModifierNode {
    override fun MeasureScope.measure(measurable: Measurable, constraints: Constraints): MeasureResult {
        val placeable = measurable.measure(constraints)
        return layout(placeable.width, placeable.height) {
            DispatchingFunction(this@OffsetNode, placeable, this@measure, 3).invoke(this)
        }
    }
}

/** `Modifier.offset { }`: the child moved by an offset read at placement (DispatchingFunction id 4). */
class OffsetProviderNode(var offset: (Density) -> IntOffset, var rtlAware: Boolean) : Modifier.Node(), LayoutModifierNode {
    override fun MeasureScope.measure(measurable: Measurable, constraints: Constraints): MeasureResult {
        val placeable = measurable.measure(constraints)
        return layout(placeable.width, placeable.height) {
            DispatchingFunction(this@OffsetProviderNode, this@measure, placeable, 4).invoke(this)
        }
    }
}

/** `Modifier.padding(start, top, end, bottom)` (DispatchingFunction id 5). */
class PaddingNode(
    var start: Float,
    var top: Float,
    var end: Float,
    var bottom: Float,
    var rtlAware: Boolean,
) : Modifier.Node(), LayoutModifierNode {
    override fun MeasureScope.measure(measurable: Measurable, constraints: Constraints): MeasureResult {
        val horizontal = Dp(start).roundToPx() + Dp(end).roundToPx()
        val vertical = Dp(top).roundToPx() + Dp(bottom).roundToPx()
        val placeable = measurable.measure(constraints.offset(-horizontal, -vertical))
        val width = constraints.constrainWidth(placeable.width + horizontal)
        val height = constraints.constrainHeight(placeable.height + vertical)
        return layout(width, height) {
            DispatchingFunction(this@PaddingNode, placeable, this@measure, 5).invoke(this)
        }
    }
}

/** `Modifier.padding(paddingValues)` (DispatchingFunction id 6). */
class PaddingValuesNode(var padding: PaddingValues) : Modifier.Node(), LayoutModifierNode {
    override fun MeasureScope.measure(measurable: Measurable, constraints: Constraints): MeasureResult {
        val horizontal = padding.calculateLeftPadding(layoutDirection).roundToPx() +
            padding.calculateRightPadding(layoutDirection).roundToPx()
        val vertical = padding.calculateTopPadding().roundToPx() + padding.calculateBottomPadding().roundToPx()
        val placeable = measurable.measure(constraints.offset(-horizontal, -vertical))
        val width = constraints.constrainWidth(placeable.width + horizontal)
        val height = constraints.constrainHeight(placeable.height + vertical)
        return layout(width, height) {
            DispatchingFunction(placeable, this@measure, this@PaddingValuesNode, 6).invoke(this)
        }
    }
}

/** `padding.start(layoutDirection)`: the start padding in that direction. */
fun PaddingValues.start(layoutDirection: LayoutDirection): Dp = calculateStartPadding(layoutDirection)

/** `padding.top()`: the top padding. */
fun PaddingValues.top(): Dp = calculateTopPadding()
