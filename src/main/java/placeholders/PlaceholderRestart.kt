/*
 * Rebuilds AssetPlaceholder from the stored asset type, click action and changed flags whenever
 * Compose restarts this scope.
 */
package placeholders

import androidx.compose.runtime.Composer
import app.assets.AssetPlaceholder
import app.assets.model.AssetType
import app.ui.compose.updateChangedFlags

/** Restart block of AssetPlaceholder (the asset library's kind 12). */
class PlaceholderRestart(
    private val assetType: AssetType,
    private val onClick: Function0<*>,
    private val changed: Int,
    @Suppress("unused") private val kind: Int,
) : (Composer, Int) -> Unit {
    /**
     * The restart's own flags argument is dropped, and the stored flags, with their lowest bit
     * set, go through updateChangedFlags.
     */
    override fun invoke(composer: Composer, ignored: Int) =
        AssetPlaceholder(assetType, onClick, composer, updateChangedFlags(changed or 1))
}
