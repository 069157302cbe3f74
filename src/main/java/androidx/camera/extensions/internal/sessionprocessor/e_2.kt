package androidx.camera.extensions.internal.sessionprocessor

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.unit.dp
import app.assets.model.AssetType

/** The asset grid's spacing between rows (h) and columns (g) for an asset type: 4 dp. */
object e_2 {
    @JvmStatic
    fun h(@Suppress("UNUSED_PARAMETER") assetType: AssetType): Arrangement.Vertical = Arrangement.spacedBy(4.dp)

    @JvmStatic
    fun g(@Suppress("UNUSED_PARAMETER") assetType: AssetType): Arrangement.Horizontal = Arrangement.spacedBy(4.dp)
}
