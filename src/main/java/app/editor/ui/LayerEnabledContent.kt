/*
 * Computes a flag for the current selection from the block's type and several engine properties,
 * then passes it to CallbackAwaiter.layerEnabledNode. The flag is held by the composer. It is
 * recalculated only when rememberChanged reports a change for the action scope or the stored value
 * is still B0.l_2.a, and it is then saved back with h0.
 */
package app.editor.ui

import app.ui.compose.*
import app.editor.config.EditorImpl
import app.imaging.CallbackAwaiter
import app.scene.assets.BlockType
import app.ui.compose.ComposableFunction3

// Remembers whether the selected block offers any layer option.
object LayerEnabledContent : ComposableFunction3 {
    override fun invoke(scope: Any, composer: Any, unused: Any): Any {
        val compStage = composer as B0.D_2
        val actionScope = scope as ActionScope
        val rememberedValue = CallbackAwaiter.rememberChanged(compStage, 875906923, 1157296644, actionScope)
        var enabled = compStage.A()
        // Page and audio blocks give false. Other blocks give false only when blendMode and
        // opacity are both false and each of add, destroy and duplicate is false or the block is
        // fill type; for add, a stroke-enabled parent also counts. So a fill-type block with
        // blendMode and opacity off gives false whatever the other three are.
        if (rememberedValue || enabled == B0.l_2.a) {
            val editorContext = actionScope.editorContext
            val parent = actionScope.selectionOf(editorContext)
            val type = parent.type
            var result = false
            if (type != BlockType.page && type != BlockType.audio) {
                val editor = editorContext as EditorImpl
                val block = parent.designBlock
                result = true
                if (!editor.engine().blockApi.getBooleanProperty(block, "layer/blendMode") &&
                    !editor.engine().blockApi.getBooleanProperty(block, "layer/opacity")
                ) {
                    val addEngine = editor.engine()
                    if (!addEngine.blockApi.getBooleanProperty(block, "editor/add") ||
                        DesignStyles.isFillTypeBlock(addEngine, parent) ||
                        parent.parentDesignBlock?.let { DesignStyles.isStrokeEnabled(it.toInt(), addEngine) } == true
                    ) {
                        val destroyEngine = editor.engine()
                        if (!destroyEngine.blockApi.getBooleanProperty(block, "lifecycle/destroy") ||
                            DesignStyles.isFillTypeBlock(destroyEngine, parent)
                        ) {
                            val duplicateEngine = editor.engine()
                            if (!duplicateEngine.blockApi.getBooleanProperty(block, "lifecycle/duplicate") ||
                                DesignStyles.isFillTypeBlock(duplicateEngine, parent)
                            ) {
                                result = false
                            }
                        }
                    }
                }
            }
            enabled = result

            compStage.h0(enabled)
        }
        // q(false) runs whether or not the flag was recalculated.
        compStage.q(false)
        // When nothing was recalculated, enabled is whatever the composer returned, so this cast
        // needs h0 to have stored a Boolean on an earlier pass.
        return CallbackAwaiter.layerEnabledNode(enabled as Boolean, compStage, false)
    }
}
