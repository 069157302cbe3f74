/*
 * Reruns AssetGrid when its scope restarts, passing back the captured assets, section settings,
 * click callbacks and asset type.
 */
package shared

import androidx.compose.runtime.Composer
import app.assets.AssetGrid
import app.assets.model.AssetType
import app.ui.compose.updateChangedFlags
import library.SectionSettings

/** Restart block of AssetGrid. */
class AssetGridRestart(
    private val changed: Int,
    private val wrappedAssets: List<*>,
    private val onAssetClick: (Any?) -> Unit,
    private val onAssetLongClick: (Any?) -> Unit,
    private val onSeeAllClick: (Any?) -> Unit,
    private val assetType: AssetType,
    private val sectionSettings: SectionSettings?,
) : (Composer, Int) -> Unit {
    /**
     * The arguments follow AssetGrid's order, not the constructor's: sectionSettings moves to
     * second place, and changed gets its lowest bit set.
     */
    override fun invoke(composer: Composer, ignored: Int) = AssetGrid(
        wrappedAssets, sectionSettings, onAssetClick, onAssetLongClick, onSeeAllClick, assetType, composer,
        updateChangedFlags(changed or 1),
    )
}
