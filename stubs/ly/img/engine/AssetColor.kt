// Stands in for the engine SDK's asset colour (ly.img.engine, not served): an sRGB or CMYK colour,
// or a named spot colour with the colour that represents it on screen.
package ly.img.engine

sealed class AssetColor {
    interface Representation

    data class RGB(val r: Float, val g: Float, val b: Float) : AssetColor(), Representation

    data class CMYK(val c: Float, val m: Float, val y: Float, val k: Float) : AssetColor(), Representation

    data class SpotColor(val name: String, val representation: Representation, val externalReference: String?) : AssetColor()
}
