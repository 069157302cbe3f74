package app.actions

import app.editor.EditorController
import app.editor.engine.getLayerState
import asset.AssetType
import model.item.TypedItemOnly
import model.item.TypedItemWithSpec

/**
 * EditorController.openTypeSheet's sheet (kind 6): the sheet of [type] replaces the open one; with
 * a block selected it is a block sheet holding that block's layer state (the block id read through
 * [blockId], as BlockSheetTransform refreshes it), else the type alone.
 */
class OpenSheetTransform(
    private val type: AssetType,
    private val controller: EditorController,
    private val blockId: Lazy<*>,
    private val selectedBlock: Lazy<*>,
    private val kind: Int,
) : (Any?) -> Any? {
    override fun invoke(sheet: Any?): Any? =
        if (controller.currentBlock != null) {
            TypedItemWithSpec(type, getLayerState(EditorController.readIntState(blockId), controller.engine))
        } else {
            TypedItemOnly(type)
        }
}
