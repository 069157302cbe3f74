package ly.img.android.pesdk.utils

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.ui.Modifier
import app.assets.model.AssetType

/**
 * A lambda of several uses, told apart by its kind. Kind 24: the content of the asset grid
 * placeholder for an asset type, a screenful of empty square cells.
 */
class M_2(private val value: Any?, private val kind: Int) : (Any?) -> Any? {
    override fun invoke(receiver: Any?): Any? {
        when (kind) {
            24 -> {
                val assetType = value as AssetType
                (receiver as LazyGridScope).items(if (assetType.ordinal == 4 || assetType.ordinal == 5) 16 else 12) {
                    Box(Modifier.aspectRatio(1f))
                }
            }
            else -> throw IllegalArgumentException("kind $kind")
        }
        return Unit
    }
}
