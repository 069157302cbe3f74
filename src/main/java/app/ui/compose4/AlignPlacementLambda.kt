/*
 * Positions an already measured child inside a box of width by height. The leftover horizontal and
 * vertical space is packed into one value and passed, with the current layout direction, to the
 * node's alignment callback. The packed offset that comes back is where the child is placed.
 */
package app.ui.compose4

import functions.UnaryFunction
import geometry.Packing
import kotlin.jvm.internal.Lambda
import measure.MeasureScope
import measure.Placeable
import measure.PlaceableScope
import unit.Offset
import unit.Size

/**
 * Places [placeable] inside a box of [width] x [height] at the offset computed by the node's alignment callback.
 */
class AlignPlacementLambda(
    @JvmField val node: WrapContentNode,
    @JvmField val width: Int,
    @JvmField val placeable: Placeable,
    @JvmField val height: Int,
    @JvmField val density: MeasureScope,
) : Lambda<Any?>(1), UnaryFunction {
    override fun invoke(o: Any?): Any? {
        val alignmentCallback = node.alignmentCallback
        val placeable = this.placeable
        val placeableWidth = placeable.width
        // Free space is not clamped. For example, a box 100 wide with a 120 wide child gives -20,
        // and that value is packed as it is.
        val freeWidth = width - placeableWidth
        val placeableHeight = placeable.height
        val freeSpace = Packing.packSize(freeWidth, height - placeableHeight)
        // The callback's result must be an Offset; any other type throws ClassCastException at
        // this cast.
        PlaceableScope.place(placeable, (alignmentCallback.invoke(Size(freeSpace), density.layoutDirection) as Offset).packedValue, 0.0f)
        return Unit
    }
}
