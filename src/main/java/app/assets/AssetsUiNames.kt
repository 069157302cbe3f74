package app.assets

import ly.img.engine.Asset

/** The asset UI's meta reads under the names that the picker's cell calls them by (its file class AssetsUiKt). */
object AssetsUiNames {
    /** The asset's meta value of [key], else [defaultValue]. */
    fun metaValue(asset: Asset, key: String, defaultValue: String): String = asset.getMetaOrDefault(key, defaultValue)

    /** The asset's own file (its "uri"). */
    fun fallbackUri(asset: Asset): String = asset.getUri()
}
