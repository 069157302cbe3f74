/*
 * Supplies values for a layer-combine operation by id. Id 0 returns the first layer in its layer
 * list settings, and any other id returns a new TransparencyGridLayer.
 */
package ly.img.android.pesdk.backend.operator.rox

import ly.img.android.pesdk.backend.layer.TransparencyGridLayer

internal class LayerCombineInit(
    private val our: RoxLayerCombineOperation,
    private val id: Int
) : Function0<Any> {

    override operator fun invoke(): Any = when (id) {
        0 -> our.layerListSettings.layers.firstLayer
        else -> TransparencyGridLayer(our.stateHandler)
    }
}
