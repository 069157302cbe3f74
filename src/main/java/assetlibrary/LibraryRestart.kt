package assetlibrary

import androidx.compose.runtime.Composer
import app.assets.AssetLibraryPanel
import app.assets.model.LibraryCategory
import app.ui.compose.updateChangedFlags

/** Restart block of AssetLibraryPanel. */
class LibraryRestart(
    private val libraryCategory: LibraryCategory,
    private val onAssetClick: (Any?) -> Unit,
    private val onUriPick: Function2<*, *, *>,
    private val onClose: Function0<*>,
    private val onCloseAssetDetails: Function0<*>,
    private val onSearchFocus: Function0<*>,
    private val showAnyComposable: (Any?) -> Unit,
    private val launchGetContent: Function2<*, *, *>,
    private val launchCamera: (Any?) -> Unit,
    private val changed: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, ignored: Int) = AssetLibraryPanel(
        libraryCategory, onAssetClick, onUriPick, onClose, onCloseAssetDetails, onSearchFocus, showAnyComposable,
        launchGetContent, launchCamera, composer, updateChangedFlags(changed or 1),
    )
}
