package app.editor.ui

import app.editor.engine.block
import app.editor.engine.canGroup
import app.editor.engine.isBlendable
import app.fill.Selection2
import app.scene.assets.EngineInstance

/**
 * The layer button's block rules under the names that LayerEnabledContent calls: a fill block
 * (app.editor.engine's canGroup) and a parent that is the background track (isBlendable), the same
 * rules as the layer sheet's getLayerState.
 */
internal object DesignStyles {
    fun isFillTypeBlock(engine: EngineInstance, selection: Selection2): Boolean = selection.designBlock.canGroup(engine)

    fun isStrokeEnabled(id: Int, engine: EngineInstance): Boolean = engine.block.isBlendable(id)
}
