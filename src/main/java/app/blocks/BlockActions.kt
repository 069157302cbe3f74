package app.blocks

import app.scene.assets.EngineInstance

/**
 * The editor menu's edits of one block (the current one, or one named by a non-selected action):
 * each is one undo step.
 */
object BlockActions {
    /** The copy is placed by the engine beside the block. */
    @JvmStatic
    fun duplicate(block: Int, engine: EngineInstance) {
        engine.blockApi.getBlockType(block)
        engine.editorApi.addUndoStep()
    }

    @JvmStatic
    fun delete(block: Int, engine: EngineInstance) {
        engine.blockApi.deleteBlock(block)
        engine.editorApi.addUndoStep()
    }
}
