/*
 * A restart block that composes one of two loading composables for one asset type; the kind picks
 * which one.
 */
package loading

import androidx.compose.runtime.Composer
import app.assets.AssetLoadingState
import app.assets.LoadingIndicator
import app.assets.model.AssetType
import app.ui.compose.updateChangedFlags

/** Restart block of the asset library's loading composables: kind 0 LoadingIndicator, else AssetLoadingState. */
class LoadingRestart(
    private val changed: Int,
    private val kind: Int,
    private val assetType: AssetType,
) : (Composer, Int) -> Unit {
    /**
     * The incoming int is ignored; both branches pass changed with bit 1 set through
     * updateChangedFlags.
     */
    override fun invoke(composer: Composer, ignored: Int) = when (kind) {
        0 -> LoadingIndicator(assetType, composer, updateChangedFlags(changed or 1))
        else -> AssetLoadingState(assetType, composer, updateChangedFlags(changed or 1))
    }
}
