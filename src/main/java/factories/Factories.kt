package factories

import android.os.Parcelable
import androidx.compose.runtime.Composer
import androidx.lifecycle.viewmodel.CreationExtras
import app.assets.model.LibraryCategory
import app.editor.state.EditorViewModel
import assets.AssetLibraryViewModel
import functions.EditorCallback
import functions.UploadCallback
import runtime.Effects
import app.render.ColorMode as RenderTarget
import scope.EditorContext2

/** The asset library view model's initializer (EditorScreen, kind 1): a new AssetLibraryViewModel of the editor's scope and upload callback. */
class AssetLibraryFactory(
    private val editorScope: EditorContext2,
    private val onUpload: UploadCallback,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : (CreationExtras) -> AssetLibraryViewModel {
    override fun invoke(extras: CreationExtras): AssetLibraryViewModel = AssetLibraryViewModel(editorScope, onUpload)
}

/** The editor view model's initializer (EditorScreen, kind 1): the editor of the scope with its callbacks and library. */
class EditorFactory(
    private val editorScope: EditorContext2,
    private val onCreate: Function2<*, *, *>,
    private val onExport: Function2<*, *, *>,
    private val onClose: EditorCallback,
    private val onError: EditorCallback,
    private val assetLibrary: AssetLibraryViewModel,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : (CreationExtras) -> EditorViewModel {
    override fun invoke(extras: CreationExtras): EditorViewModel =
        EditorViewModel(editorScope, onCreate, onExport, onClose, onError, assetLibrary)
}

/**
 * A screen's composable block: EditorScreen's restart block, or AssetLibraryPanel's surface
 * content (the asset library screen of the panel's view model, which loads the panel's category).
 * Both are the first commit's app/ui2/ContentLambda (kinds 1 and 4); the surface content also
 * launches the category's fetch.
 */
class ScreenLambda private constructor(private val args: Array<Any?>, private val library: Boolean) : (Composer, Int) -> Unit {
    constructor(
        initialExternalState: Parcelable,
        renderTarget: RenderTarget,
        editorScope: EditorContext2,
        onCreate: Function2<*, *, *>,
        onExport: Function2<*, *, *>,
        onUpload: UploadCallback,
        onClose: EditorCallback,
        onError: EditorCallback,
        onEvent: EditorCallback,
        close: (Any?) -> Unit,
        changed: Int,
        @Suppress("UNUSED_PARAMETER") kind: Int,
    ) : this(
        arrayOf(initialExternalState, renderTarget, editorScope, onCreate, onExport, onUpload, onClose, onError, onEvent, close, changed),
        false,
    )

    constructor(
        viewModel: AssetLibraryViewModel,
        libraryCategory: LibraryCategory,
        onSearchFocus: Function0<*>,
        onAssetClick: (Any?) -> Unit,
        onClose: Function0<*>,
        dirty: Int,
        onUriPick: Function2<*, *, *>,
        showAnyComposable: (Any?) -> Unit,
        onCloseAssetDetails: Function0<*>,
        launchGetContent: Function2<*, *, *>,
        launchCamera: (Any?) -> Unit,
    ) : this(
        arrayOf(viewModel, onSearchFocus, onAssetClick, onClose, onUriPick, showAnyComposable, onCloseAssetDetails, launchGetContent, launchCamera, libraryCategory, dirty),
        true,
    )

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        val a = args
        if (library) {
            // The surface's content: skipped while the surface reports nothing changed.
            if ((changed and 11) == 2 && composer.skipping) {
                composer.skipToGroupEnd()
                return
            }
            // The category's assets load when it shows, and again for another category (its FetchEvent).
            val viewModel = a[0] as AssetLibraryViewModel
            val category = a[9] as LibraryCategory
            val fetch = app.asset.FetchLambda(viewModel, category, null)
            Effects.launchedEffect(category, fetch as Function2<Any?, Any?, Any?>, composer)
            // The picker itself is the first commit's restart block (app/ui2/ContentLambda, kind 4).
            app.ui2.ContentLambda(
                viewModel, category, a[1] as Function0<*>, a[2] as (Any?) -> Unit, a[3] as Function0<*>, a[10] as Int,
                a[4] as Function2<*, *, *>, a[5] as (Any?) -> Unit, a[6] as Function0<*>, a[7] as Function2<*, *, *>,
                a[8] as (Any?) -> Unit,
            ).invoke(composer, changed)
        } else {
            // The editor screen's restart block (app/ui2/ContentLambda, kind 1: AssetsUi's EditorScreen).
            app.ui2.ContentLambda(
                a[0] as Parcelable, a[1] as RenderTarget, a[2] as EditorContext2, a[3] as Function2<*, *, *>,
                a[4] as Function2<*, *, *>, a[5] as UploadCallback, a[6] as EditorCallback, a[7] as EditorCallback,
                a[8] as EditorCallback, a[9] as (Any?) -> Unit, a[10] as Int, 1,
            ).invoke(composer, changed)
        }
    }
}
