// Stands in for the engine SDK's answer to an asset query (ly.img.engine, not served): the assets
// found.
package ly.img.engine

class FindAssetsResult(val assets: List<Asset>)
