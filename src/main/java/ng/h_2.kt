package ng

import ly.img.engine.Asset

/**
 * An item picked in the asset library (SwitchLambda case 16 hands it to the editor's replace events):
 * c() the source it came from (the library's source info), b() the asset.
 */
class h_2(private val source: Any?, private val asset: Asset) {
    fun c(): Any? = source

    fun b(): Asset = asset
}
