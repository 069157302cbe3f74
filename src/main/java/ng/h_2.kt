package ng

import ly.img.engine.Asset

/**
 * An item picked in the asset library (SwitchLambda case 16 hands it to the editor's replace events):
 * c() the asset source it came from, b() the asset.
 */
class h_2(private val source: sources.AssetSource?, private val asset: Asset) {
    fun c(): sources.AssetSource? = source

    fun b(): Asset = asset
}
