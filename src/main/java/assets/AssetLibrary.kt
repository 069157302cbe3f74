package assets

import androidx.compose.runtime.Composer
import app.compose.util.AppHelpers
import app.ui.compose.ComposeRuntime.updateChangedFlags
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import picker.AssetPickerUiState

/** The asset library's view model under the name that its screen gives it: one class with app.asset.AssetLoader. */
typealias AssetLibraryViewModel = app.asset.AssetLoader

/** Hands a screen event to the view model (kind 0 header, 1 content). */
class ViewModelEventSink(private val viewModel: AssetLibraryViewModel?, @Suppress("UNUSED_PARAMETER") kind: Int) : (Any?) -> Any? {
    override fun invoke(event: Any?): Any? {
        viewModel?.onEvent(event)
        return Unit
    }
}

/** A back press: kind 0 scrolls the list to the top, kind 1 closes the open details. */
class BackAction(
    private val viewModel: AssetLibraryViewModel?,
    @Suppress("UNUSED_PARAMETER") uiState: AssetPickerUiState,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        viewModel?.onEvent(if (kind == 0) app.asset.AssetLoader.ScrollToTop else app.asset.AssetLoader.CloseDetails)
    }
}

/**
 * The library's launched effect: closes the open details when the view model asks, for as long as
 * the screen is composed.
 */
class DetailsEffect(
    private val viewModel: AssetLibraryViewModel?,
    @Suppress("UNUSED_PARAMETER") showAnyComposable: Function1<Any?, Any?>,
    private val onCloseAssetDetails: Function0<*>,
    @Suppress("UNUSED_PARAMETER") flags: Int,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
) : (CoroutineScope, Continuation<Unit>) -> Any? {
    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? {
        val events = viewModel?.events ?: return Unit
        scope.launch {
            events.collect { event ->
                if (event == app.asset.AssetLoader.CloseDetails) onCloseAssetDetails()
            }
        }
        return Unit
    }
}

class AssetLibraryRestarter(
    private val uiState: AssetPickerUiState,
    private val onSearchFocus: Function0<*>,
    private val onAssetClick: Function1<Any?, Any?>,
    private val onUriPick: Function2<*, *, *>,
    private val showAnyComposable: Function1<Any?, Any?>,
    private val onClose: Function0<*>,
    private val onCloseAssetDetails: Function0<*>,
    private val launchGetContent: Function2<*, *, *>,
    private val launchCamera: Function1<Any?, Any?>,
    private val viewModel: AssetLibraryViewModel?,
    private val changed: Int,
    private val defaults: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, ignored: Int) = AppHelpers.AssetLibraryScreen(
        uiState, onSearchFocus, onAssetClick, onUriPick, showAnyComposable, onClose, onCloseAssetDetails,
        launchGetContent, launchCamera, viewModel, composer, updateChangedFlags(changed or 1), defaults
    )
}
