// Stands in for the engine SDK's gradient colour stop (ly.img.engine, not served): a colour at a
// position along the gradient. The colour is one of the engine's Color kinds (RGBAColor...).
package ly.img.engine

data class GradientColorStop(val stop: Float, val color: Any)
