package i6

import androidx.compose.runtime.Composer
import app.assets.SystemBarsTint
import app.assets.getMetaValue
import ly.img.engine.Asset

// Binding: an asset's meta value under i6, as SwitchLambda's case 16 reads an effect's or blur's type
// from the picked asset (AssetsUi's Asset.getMetaValue: null when the asset has no such key).
object a_2 {
    @JvmStatic
    fun z(asset: Asset, key: String): String? = asset.getMetaValue(key)

    /** The system bars tinted with a packed colour (CameraContent, its theme's background): AssetsUi's SystemBarsTint. */
    @JvmStatic
    fun l(color: Long, composer: Composer, changed: Int) = SystemBarsTint(color, composer, changed)
}
