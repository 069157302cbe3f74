/*
 * A restart block: Compose calls it to rerun AssetTitle with the captured asset type and title
 * resource.
 */
package scrolling

import androidx.compose.runtime.Composer
import app.compose.util.AppHelpers
import app.ui.compose.ComposeRuntime.updateChangedFlags

import app.assets.model.AssetType

class TitleRestarter(
    private val assetType: AssetType,
    private val titleRes: Int,
    private val changed: Int,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : (Composer, Int) -> Unit {
    /**
     * The second int is not read; changed gets its lowest bit set before being passed on.
     */
    override fun invoke(composer: Composer, ignored: Int) =
        AppHelpers.AssetTitle(assetType, titleRes, composer, updateChangedFlags(changed or 1))
}
