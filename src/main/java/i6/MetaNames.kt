package i6

import androidx.compose.material.icons.filled.List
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

    /** o: an icon toggle in compiled form (checked, change callback, enabled, icon). */
    @JvmStatic
    fun o(checked: Boolean, onCheckedChange: Function1<*, *>, enabled: Boolean, icon: androidx.compose.ui.graphics.vector.ImageVector,
          composer: Composer, changed: Int, defaults: Int) = compat.PanelCalls.toggle(checked, onCheckedChange, enabled, icon, composer)

    /** t: an item provider's first item in a box that a tap hands on (onClick). */
    @JvmStatic
    fun t(provider: Wf.e_2, onClick: Function0<*>, composer: Composer, changed: Int) = compat.PanelCalls.providerItem(provider, onClick, composer)

    /** y: the add menu's last item's icon. */
    @JvmStatic
    fun y(): androidx.compose.ui.graphics.vector.ImageVector = androidx.compose.material.icons.Icons.Filled.List
}
