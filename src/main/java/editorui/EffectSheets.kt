package editorui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import app.adapters.SwitchLambda
import app.asset.FilterModes
import app.assets.model.LibraryCategory
import app.editor.EditorController
import app.editor.send
import app.upload.asset.Action
import app.wrapped.WrappedAsset
import categories.CategoryComposables
import ly.img.engine.Asset
import sources.AssetSource

/**
 * An effect sheet (the inspector's Filter and Effect, the dock's Effect) over the selected block: the
 * asset library's panel shows its library category ([category]: fg.h_2's filters, the LUT and duotone
 * sources, or effects), and a tapped asset is the sheet's pick (SwitchLambda's case 16 over the
 * sheet's state, lf.d_2): the editor's replace event (OnReplaceColorFilter, OnReplaceFxEffect) goes to
 * the controller, whose handler (BlockEditHandler) puts the filter or effect on the block.
 */
@Composable
internal fun EffectSheet(controller: EditorController, category: Lazy<Any?>, close: () -> Unit) {
    val block = (controller.currentBlock ?: return).designBlock
    val library = category.value as LibraryCategory
    val onEvent: (Any?) -> Any? = { event -> controller.send(event as Action) }
    val pick = SwitchLambda(16, lf.d_2(block, library, emptyList<Any?>()), onEvent)
    val onAssetClick: (Any?) -> Any? = { picked ->
        val asset = (picked as WrappedAsset).asset
        pick(ng.h_2(sourceOf(asset), asset))
    }
    val none: (Any?) -> Any? = { }
    val none2: (Any?, Any?) -> Unit = { _, _ -> }
    CategoryComposables.CategoryScreen(library, onAssetClick, none2, close, {}, {}, none, none2, none, currentComposer, 0)
}

/** The effect source (FilterModes: the one the editor's filter handler tells by) that an asset was found in. */
private fun sourceOf(asset: Asset): AssetSource? =
    listOf(FilterModes.lutSource, FilterModes.filterSource, FilterModes.effectSource)
        .map { it.value as AssetSource }.firstOrNull { it.id == asset.sourceId }
