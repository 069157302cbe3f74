package app.actions

import app.editor.EditorController
import app.editor.engine.getLayerState
import app.slider.CropSheetType
import app.slider.CropTypeHolder
import app.slider.getCropState
import asset.AssetType
import model.item.TypedItemWithSpec

/**
 * EditorController.openTypeSheet's sheet (kind 6): the sheet of [type] replaces the open one, a
 * block sheet holding the selected block's layer state (the block id read through [blockId], as
 * BlockSheetTransform refreshes it); the crop sheet holds the block's crop state instead.
 */
class OpenSheetTransform(
    private val type: AssetType,
    private val controller: EditorController,
    private val blockId: Lazy<*>,
    private val selectedBlock: Lazy<*>,
    private val kind: Int,
) : (Any?) -> Any? {
    override fun invoke(sheet: Any?): Any? = when (type) {
        is CropSheetType -> CropTypeHolder(type, getCropState(EditorController.readIntState(blockId), controller.engine))
        else -> TypedItemWithSpec(type, getLayerState(EditorController.readIntState(blockId), controller.engine))
    }
}
