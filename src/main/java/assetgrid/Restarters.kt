/*
 * Restart lambdas for the asset grid's placeholder and section header. Each keeps the arguments of
 * one composable call and runs that composable again when Compose restarts it, with the stored
 * changed flags given their lowest bit.
 */
package assetgrid

import androidx.compose.runtime.Composer
import app.compose.util.AppHelpers
import app.ui.compose.ComposeRuntime.updateChangedFlags

import app.assets.model.AssetType

class GridRestarter(
    private val state: GridState,
    private val assetType: AssetType,
    private val showGrid: Boolean,
    private val changed: Int,
    private val defaults: Int,
) : (Composer, Int) -> Unit {
    /**
     * The Int Compose passes is ignored; changed with bit 1 set goes through updateChangedFlags,
     * and defaults is passed as stored.
     */
    override fun invoke(composer: Composer, ignored: Int) =
        AppHelpers.AssetGridPlaceholder(state, assetType, showGrid, composer, updateChangedFlags(changed or 1), defaults)
}

class HeaderRestarter(private val changed: Int, @Suppress("UNUSED_PARAMETER") kind: Int, private val assetType: AssetType) :
    (Composer, Int) -> Unit {
    /**
     * The header needs only assetType; kind is dropped in the constructor and never stored.
     */
    override fun invoke(composer: Composer, ignored: Int) =
        AppHelpers.AssetSectionHeader(assetType, composer, updateChangedFlags(changed or 1))
}
