package editorui

import action.AddAssetEvent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import app.assets.selection.CategorySelection
import app.editor.EditorController
import app.event.CloseSheetEvent
import app.wrapped.WrappedAsset
import categories.CategoryComposables
import model.item.TypedItem

/**
 * The editor's sheet content slot (the sheet host's SheetBodyContent hands it the open sheet): a
 * library category's sheet (CategorySelection, the dock's Elements and Overlays) shows the
 * category's asset library; a tapped asset goes to the editor's library view model (AddAssetEvent:
 * a new block on the page) and the library closes the sheet (CloseSheetEvent to the controller).
 */
class EditorSheetContent(private val controller: EditorController) : (Any?, Any?, Any?) -> Any? {
    override fun invoke(sheet: Any?, composer: Any?, changed: Any?): Any? {
        val content: @Composable () -> Unit = { Sheet((sheet as TypedItem).type, controller) }
        @Suppress("UNCHECKED_CAST")
        (content as Function2<Composer, Int, Unit>).invoke(composer as Composer, 0)
        return Unit
    }
}

@Composable
private fun Sheet(type: Any?, controller: EditorController) {
    val close: () -> Unit = { controller.onEvent(CloseSheetEvent(true)) }
    when (type) {
        is CategorySelection -> {
            val addAsset: (Any?) -> Any? = { asset -> controller.libraryViewModel.onEvent(AddAssetEvent(asset as WrappedAsset, false)) }
            val none: (Any?) -> Any? = { }
            val none2: (Any?, Any?) -> Unit = { _, _ -> }
            CategoryComposables.CategoryScreen(
                type.category, addAsset, none2, close, {}, {}, none, none2, none, androidx.compose.runtime.currentComposer, 0,
            )
        }
    }
}
