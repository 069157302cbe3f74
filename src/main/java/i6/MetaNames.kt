package i6

import app.assets.getMetaValue
import ly.img.engine.Asset

// Binding: an asset's meta value under i6, as SwitchLambda's case 16 reads an effect's or blur's type
// from the picked asset (AssetsUi's Asset.getMetaValue: null when the asset has no such key).
object a_2 {
    @JvmStatic
    fun z(asset: Asset, key: String): String? = asset.getMetaValue(key)
}
