package categories

import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.vector.ImageVector
import app.assets.AssetLibraryPanel
import app.assets.model.LibraryCategory
import androidx.compose.ui.unit.dp

/** A library category's tab icon in its outlined form (24 dp, no path of its own), made once. */
object CategoryComposables {
    /** A library category's screen (the restart lambda app.asset.ToolbarContent calls it): the asset library panel. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun CategoryScreen(
        category: LibraryCategory,
        onAssetClick: (Any?) -> Any?,
        onUriPick: Function2<*, *, *>,
        onClose: Function0<*>,
        onCloseAssetDetails: Function0<*>,
        onSearchFocus: Function0<*>,
        showAnyComposable: (Any?) -> Any?,
        launchGetContent: Function2<*, *, *>,
        launchCamera: (Any?) -> Any?,
        composer: Composer,
        changed: Int,
    ) = AssetLibraryPanel(
        category, onAssetClick as (Any?) -> Unit, onUriPick, onClose, onCloseAssetDetails, onSearchFocus,
        showAnyComposable as (Any?) -> Unit, launchGetContent, launchCamera as (Any?) -> Unit, composer, changed,
    )

    private var outlined: ImageVector? = null

    @JvmStatic
    fun outlinedIcon(): ImageVector =
        outlined ?: ImageVector.Builder("Outlined", 24.dp, 24.dp, 24f, 24f).build().also { outlined = it }
}
