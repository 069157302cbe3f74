/*
 * A graphics-layer block that copies fixed shadow, shape, clip and color values onto whichever
 * scope it is invoked with.
 */
package ui.graphics

import kotlin.jvm.internal.Lambda
import settings.GraphicsLayerScope
import settings.Shape

internal class GraphicsLayerBlock(
    val shadowElevation: Float,
    val shape: Shape,
    val clip: Boolean,
    val ambientColor: Long,
    val spotColor: Long
) : Lambda<Unit>(1), (GraphicsLayerScope) -> Unit {
    override fun invoke(scope: GraphicsLayerScope) {
        // Elevation is scaled by density: for example, 4 at density 2.5 gives 10.
        scope.shadowElevation = scope.graphicsDensity.density * shadowElevation
        scope.shape = shape
        scope.clip = clip
        scope.ambientColor = ambientColor
        scope.spotColor = spotColor
    }
}
