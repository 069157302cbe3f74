// Stands in for the engine SDK's RGBA colour value (ly.img.engine, not served): four components in 0..1.
// It is one of the engine's Color kinds.
package ly.img.engine

data class RGBAColor(val r: Float, val g: Float, val b: Float, val a: Float) : Color
