package app.layers

import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.Shape
import app.functions.ActionHandler
import kotlin.jvm.internal.Lambda

/**
 * The graphics layer block of app.swipe.ContentColumnLayout's box (kind 5, the only kind made): the
 * layer's shadow of [amount] dp in the [shape].
 */
class LayerBlock(
    private val amount: Float,
    private val shape: Shape,
    private val kind: Int,
) : Lambda<Any?>(1), ActionHandler {
    override fun invoke(p1: Any?): Any? {
        val scope = p1 as GraphicsLayerScope
        if (kind == 5) {
            scope.shadowElevation = scope.density * amount
            scope.shape = shape
        }
        return Unit
    }
}
