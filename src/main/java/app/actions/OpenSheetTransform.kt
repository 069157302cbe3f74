package app.actions

import app.editor.EditorController
import app.editor.engine.getLayerState
import asset.AssetType
import model.item.TypedItemWithSpec

/**
 * EditorController.openTypeSheet's sheet (kind 6): the sheet of [type] replaces the open one, a
 * block sheet holding the selected block's layer state (the block id read through [blockId], as
 * BlockSheetTransform refreshes it).
 */
class OpenSheetTransform(
    private val type: AssetType,
    private val controller: EditorController,
    private val blockId: Lazy<*>,
    private val selectedBlock: Lazy<*>,
    private val kind: Int,
) : (Any?) -> Any? {
    override fun invoke(sheet: Any?): Any? =
        TypedItemWithSpec(type, getLayerState(EditorController.readIntState(blockId), controller.engine))
}
