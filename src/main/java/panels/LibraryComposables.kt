package panels

import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp
import app.asset.ComposableSlot
import app.compose.util.AppHelpers
import editor.LibraryPanelModel
import functions.Callback1
import functions.Callback3
import picker.AssetPickerUiState

/** A library category's tab icon in its filled form (24 dp, no path of its own), made once. */
object LibraryComposables {
    private var filled: ImageVector? = null

    @JvmStatic
    fun filledIcon(): ImageVector =
        filled ?: ImageVector.Builder("Filled", 24.dp, 24.dp, 24f, 24f).build().also { filled = it }

    /**
     * The asset library's panel for its view model: the library screen of [model]. The header's search and
     * close call onSearchFocus and onClose, closing the open details onCloseAssetDetails, an asset's click
     * onAssetClick, a picked file onUriPick; a composable that the screen asks to show goes to
     * showAnyComposable with the model and the details' close. The panel launches no file picker or camera
     * of its own. Its restart block is app.asset.ComposableSlot kind 0.
     */
    @JvmStatic
    fun LibraryPanel(
        model: LibraryPanelModel,
        onSearchFocus: Function0<*>,
        onClose: Function0<*>,
        onCloseAssetDetails: Function0<*>,
        onAssetClick: Callback1,
        showAnyComposable: Callback3,
        onUriPick: Function2<*, *, *>,
        composer: Composer,
        changed: Int,
    ) {
        composer.startRestartGroup(-1205497326)
        AppHelpers.AssetLibraryScreen(
            AssetPickerUiState(), onSearchFocus, onAssetClick, onUriPick,
            { content: Any? -> showAnyComposable(content, model, onCloseAssetDetails) }, onClose, onCloseAssetDetails,
            { _: Any?, _: Any? -> Unit }, { _: Any? -> Unit }, model, composer, 0, 0,
        )
        composer.endRestartGroup()?.updateScope { c, _ ->
            ComposableSlot(model, onSearchFocus, onClose, onCloseAssetDetails, onAssetClick, showAnyComposable, onUriPick, changed)
                .invoke(c, 0)
        }
    }
}
