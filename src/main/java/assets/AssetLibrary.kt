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

/**
 * AssetLibraryScreen's restart block: the first commit's app.asset.PanelContent (the same screen
 * again with the stored arguments, changed with its lowest bit set).
 */
@Suppress("UNCHECKED_CAST")
fun AssetLibraryRestarter(
    uiState: AssetPickerUiState,
    onSearchFocus: Function0<*>,
    onAssetClick: Function1<Any?, Any?>,
    onUriPick: Function2<*, *, *>,
    showAnyComposable: Function1<Any?, Any?>,
    onClose: Function0<*>,
    onCloseAssetDetails: Function0<*>,
    launchGetContent: Function2<*, *, *>,
    launchCamera: Function1<Any?, Any?>,
    viewModel: AssetLibraryViewModel?,
    changed: Int,
    defaults: Int,
): (Composer, Int) -> Unit = app.asset.PanelContent(
    uiState, onSearchFocus, onAssetClick, onUriPick, showAnyComposable, onClose, onCloseAssetDetails,
    launchGetContent, launchCamera, viewModel as AssetLibraryViewModel, changed, defaults,
) as (Composer, Int) -> Unit
