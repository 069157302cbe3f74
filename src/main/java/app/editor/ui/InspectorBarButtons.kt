package app.editor.ui

import androidx.annotation.StringRes
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import app.editor.EditorController
import app.editor.OnReplaceBlock
import app.editor.action.DeleteBlock
import app.editor.action.DuplicateBlock
import app.editor.action.EditText
import app.editor.action.ReplaceMedia
import app.editor.config.EditorImpl
import app.editor.engine.block
import app.editor.engine.isAllowedByScope
import app.scene.assets.BlockType
import app.scene.assets.FillDesignKind
import app.slider.CropSheetType
import app.sticker.loadStickerInfo
import app.upload.asset.TypedAsset
import ly.img.android.pesdk.ui.R
import scope.EditorContext2
import scope.LocalPanelScope

// The inspector bar's buttons (InspectorBarItemMaker: kinds 0 replace, 1 edit text, 2 format text,
// 3 fill and stroke, 4 crop, 5 adjustments, 6 filter, 7 effect, 8 blur, 9 duplicate, 10 delete), each
// shown where its check allows it for the selected block, and the bar under the editor while a
// block is selected (lazy.BottomContent kind 3).

/** The inspector bar's items, in the bar's order: adds the buttons to the collector's items. */
object InspectorBarItems : (Any?) -> Unit {
    override fun invoke(collector: Any?) {
        @Suppress("UNCHECKED_CAST")
        val items = (collector as DockItemCollector).items as java.util.LinkedList<Any?>
        for (kind in 0..10) items.add(InspectorBarItemMaker(kind))
    }
}

/** The id of inspector bar button [kind]. */
fun inspectorButtonId(kind: Int): String = when (kind) {
    0 -> InspectorButtonIds.REPLACE.getButtonId()
    2 -> InspectorButtonIds.FORMAT_TEXT.getButtonId()
    else -> when (kind) {
        1 -> CanvasButtonIds.EDIT_TEXT_INSPECTOR
        3 -> CanvasButtonIds.FILL_STROKE_INSPECTOR
        4 -> CanvasButtonIds.CROP_INSPECTOR
        5 -> CanvasButtonIds.ADJUSTMENTS_INSPECTOR
        6 -> CanvasButtonIds.FILTER_INSPECTOR
        7 -> CanvasButtonIds.EFFECT_INSPECTOR
        8 -> CanvasButtonIds.BLUR_INSPECTOR
        9 -> CanvasButtonIds.DUPLICATE_INSPECTOR
        else -> CanvasButtonIds.DELETE_INSPECTOR
    }.getButtonId()
}

/**
 * Whether inspector bar button [kind] shows for the block of [item]: each where the block's scope
 * allows its edit, the image tools for an image fill, the text tools for a text, format text by
 * CharacterTextCheck and effect by EffectVisibilityLambda (composed through [composer]).
 */
fun inspectorButtonVisible(kind: Int, item: ActionScope, composer: Composer): Boolean {
    val editor = item.editor
    val block = item.getSelection(editor)
    val api = editor.engine().block
    fun allowed(scope: String) = api.isAllowedByScope(block.designBlock, scope)
    val image = block.fillType == FillDesignKind.imageFill
    val text = block.type == BlockType.text
    @Suppress("UNCHECKED_CAST")
    return when (kind) {
        0 -> image && allowed("fill/change")
        1 -> text && allowed("text/edit")
        2 -> CharacterTextCheck()(item, composer, 0)
        3 -> (text || block.type == BlockType.graphic) && (allowed("fill/change") || allowed("stroke/change"))
        4 -> image && allowed("layer/crop")
        5 -> image && allowed("appearance/adjustments")
        6 -> image && allowed("appearance/filter")
        7 -> (EffectVisibilityLambda as Any as (ActionScope, Composer, Int) -> Boolean)(item, composer, 0)
        8 -> image && allowed("appearance/blur")
        9 -> allowed("lifecycle/duplicate")
        else -> allowed("lifecycle/destroy")
    }
}

/** A tool sheet that an inspector bar button opens: it neither expands, hides nor locks. */
open class InspectorSheetType : asset.AssetType() {
    override fun getTraits(): Traits = Traits(false, false, false)
}

class FormatTextSheetType : InspectorSheetType()

class FillStrokeSheetType : InspectorSheetType()

class AdjustmentsSheetType : InspectorSheetType()

class FilterSheetType : InspectorSheetType()

class BlurSheetType : InspectorSheetType()

/** Inspector bar button [kind]'s action: opens its tool's sheet, or acts on the block, through the editor's controller. */
private class InspectorBarAction(private val kind: Int) : (InspectorButtonItem) -> Unit {
    override fun invoke(item: InspectorButtonItem) {
        val block = item.getSelection(item.editor).designBlock
        item.editor.events().sendAction(
            when (kind) {
                0 -> ReplaceMedia("image", block)
                1 -> EditText.INSTANCE
                2 -> TypedAsset(FormatTextSheetType())
                3 -> TypedAsset(FillStrokeSheetType())
                4 -> TypedAsset(CropSheetType())
                5 -> TypedAsset(AdjustmentsSheetType())
                6 -> TypedAsset(FilterSheetType())
                7 -> TypedAsset(EffectSheetType())
                8 -> TypedAsset(BlurSheetType())
                9 -> DuplicateBlock.INSTANCE
                else -> DeleteBlock.INSTANCE
            }
        )
    }
}

fun inspectorButtonAction(kind: Int): (InspectorButtonItem) -> Unit = InspectorBarAction(kind)

@Composable
private fun InspectorLabel(@StringRes label: Int) = Text(stringResource(label))

private class InspectorLabelContent(label: Int) : DockSlotContent({ InspectorLabel(label) })

/** The label of inspector bar button [kind], as its leading content. */
fun inspectorButtonLabel(kind: Int): (Any?, Any?, Any?) -> Any? = InspectorLabelContent(
    when (kind) {
        0 -> R.string.inspector_bar_replace
        1 -> R.string.inspector_bar_edit_text
        2 -> R.string.inspector_bar_format_text
        3 -> R.string.inspector_bar_fill_stroke
        4 -> R.string.dock_button_crop
        5 -> R.string.asset_adjustments_title
        6 -> R.string.inspector_bar_filter
        7 -> R.string.dock_button_effect
        8 -> R.string.inspector_bar_blur
        9 -> R.string.canvas_menu_duplicate
        else -> R.string.common_ui_delete
    }
)

/**
 * The editor's bottom slot (lazy.BottomContent kind 3): while the controller has a selected block,
 * the inspector bar that the preset's inspector bar provider gives (app.editor2.ColorSchemeProvider)
 * in the scope of that block, drawn through the bar's colour provider (its decoration,
 * InspectorBarPanel.BAR_STYLE); nothing while none is selected or while the preview shows (the
 * controller's preview mode).
 */
@Composable
fun InspectorBarContent(editorScope: EditorContext2, controller: EditorController) {
    val preview = controller.isPreviewMode.collectAsState().value as Boolean
    val selected = controller.selectedBlock.collectAsState().value as OnReplaceBlock? ?: return
    if (preview) return
    val engine = (editorScope.context as EditorImpl).engine
    val barScope = remember(selected) { SimpleValueScope(editorScope, loadStickerInfo(selected.designBlock, engine)) }
    val bar = app.editor2.ColorSchemeProvider(barScope, currentComposer, 0)
    CompositionLocalProvider(LocalPanelScope.SCOPE provides barScope) {
        // No animated visibility scope holds the bar: it shows without its enter and exit animation.
        val content: @Composable () -> Unit = { bar.render(barScope, null, currentComposer) }
        @Suppress("UNCHECKED_CAST")
        (bar.colorProvider as Function4<Any?, Any?, Any?, Any?, Any?>).invoke(barScope, content, currentComposer, 0)
    }
}
