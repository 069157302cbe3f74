// Stands in for the engine SDK's campaign tags of an asset (ly.img.engine, not served).
package ly.img.engine

data class AssetUTM(val source: String?, val medium: String?)
