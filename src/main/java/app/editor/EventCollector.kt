package app.editor

import app.editor.engine.BlockTypeResolver
import app.editor.engine.findAllSelected
import app.editor.engine.getType
import app.scene.assets.BlockType
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collects the engine's selection changes for the controller (CollectCoroutine): the first
 * selected block, with its type, becomes the current block; with none selected there is none.
 */
class EventCollector(private val controller: EditorController, private val kind: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        val blockApi = controller.engine.blockApi
        val selected = blockApi.findAllSelected().firstOrNull()
        controller.setCurrentBlock(
            selected?.let { OnReplaceBlock(it, BlockTypeResolver.lookup(blockApi.getType(it)) as BlockType?) }
        )
    }
}
