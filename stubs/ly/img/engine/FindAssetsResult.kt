// Stands in for the engine SDK's answer to an asset query (ly.img.engine, not served): the assets
// found, and how many match in all (total).
package ly.img.engine

class FindAssetsResult(val assets: List<Asset>, val total: Int = assets.size)
