package assetlibrary

import androidx.compose.runtime.Composer
import app.asset.ToolbarContent
import app.assets.model.LibraryCategory

/** Restart block of AssetLibraryPanel: the first commit's app.asset.ToolbarContent (the panel again, changed with its lowest bit set). */
@Suppress("UNCHECKED_CAST")
fun LibraryRestart(
    libraryCategory: LibraryCategory,
    onAssetClick: (Any?) -> Unit,
    onUriPick: Function2<*, *, *>,
    onClose: Function0<*>,
    onCloseAssetDetails: Function0<*>,
    onSearchFocus: Function0<*>,
    showAnyComposable: (Any?) -> Unit,
    launchGetContent: Function2<*, *, *>,
    launchCamera: (Any?) -> Unit,
    changed: Int,
): (Composer, Int) -> Unit = ToolbarContent(
    libraryCategory, onAssetClick, onUriPick, onClose, onCloseAssetDetails, onSearchFocus, showAnyComposable,
    launchGetContent, launchCamera, changed,
) as (Composer, Int) -> Unit
