package app.blockactions

import app.editor.EditorController
import app.editor.OnReplaceBlock
import app.editor.engine.getLayerState
import app.slider.CropTypeHolder
import app.slider.getCropState
import model.item.TypedItem
import model.item.TypedItemWithSpec

/**
 * The open sheet refreshed for [block] (EditorController.refreshBlockSheet): a block sheet (type +
 * layer state) gets the block's layer state read anew from the engine (the same sheet while that
 * state is unchanged), the crop sheet its crop state; another sheet is kept.
 */
class BlockSheetTransform(
    private val blockId: Int,
    private val controller: EditorController,
    private val block: OnReplaceBlock,
) : (Any?) -> Any? {
    override fun invoke(sheet: Any?): Any? {
        val current = sheet as TypedItem? ?: return null
        return when (current) {
            is TypedItemWithSpec -> getLayerState(blockId, controller.engine).let { if (it == current.spec) current else TypedItemWithSpec(current.type, it) }
            is CropTypeHolder -> CropTypeHolder(current.type, getCropState(blockId, controller.engine))
            else -> current
        }
    }
}
