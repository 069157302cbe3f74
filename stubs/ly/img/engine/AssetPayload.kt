// Stands in for the engine SDK's asset payload (ly.img.engine, not served): an asset's colour,
// its sources and its typeface, each absent when the asset has none.
package ly.img.engine

data class AssetPayload(val color: AssetColor?, val sourceSet: List<Source>?, val typeface: Typeface?)
