/*
 * Configures a graphics layer with a shadow render effect whose size is width and height scaled by
 * density, plus a shape and a clip flag.
 */
package ui.graphics

import kotlin.jvm.internal.Lambda
import settings.GraphicsLayerScope
import settings.RectangleShape
import settings.Shape
import settings.ShadowRenderEffect

internal class ShadowLayerBlock(
    val width: Float,
    val height: Float,
    val shadowColor: Int,
    val clip: Boolean
) : Lambda<Unit>(1), (GraphicsLayerScope) -> Unit {
    val shape: Shape? = null

    override fun invoke(scope: GraphicsLayerScope) {
        val tempX = scope.graphicsDensity.density * width
        val tempY = scope.graphicsDensity.density * height

        // The effect is set only when both scaled sizes are positive. A zero or negative width or
        // height clears it to null.
        scope.renderEffect = if (tempX > 0f && tempY > 0f) {
            ShadowRenderEffect(tempX, tempY, shadowColor)
        } else {
            null
        }
        // shape is always null here, so RectangleShape is used.
        scope.shape = shape ?: RectangleShape
        scope.clip = clip
    }
}
