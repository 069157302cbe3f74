package assetlibrary

import androidx.compose.runtime.DisposableEffectResult
import assets.AssetLibraryViewModel

/**
 * AssetLibraryPanel's disposable effect (kind 1): when the panel leaves the composition, the asset
 * details it opened are closed through its view model.
 */
class LibraryEffect(private val viewModel: AssetLibraryViewModel, @Suppress("UNUSED_PARAMETER") kind: Int) : (Any?) -> DisposableEffectResult {
    override fun invoke(scope: Any?): DisposableEffectResult = object : DisposableEffectResult {
        override fun dispose() {
            viewModel.onEvent(app.asset.AssetLoader.CloseDetails)
        }
    }
}
