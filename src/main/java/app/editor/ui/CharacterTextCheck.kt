/*
 * Decides whether the text-character action applies. It is true only when the selected block's
 * type is text and the engine's scope check allows "text/character" on that block.
 */
package app.editor.ui

import app.ui.compose.*
import app.editor.engine.block
import app.editor.engine.isAllowedByScope
import app.editor.id
import B0.D_2
import B0.l_2
import B0.m_2
import app.compose.ComposerHelpers
import app.editor.config.EditorImpl
import app.scene.assets.BlockType

class CharacterTextCheck : (ActionScope, m_2, Int) -> Boolean {

    override fun invoke(c: ActionScope, composer: m_2, flags: Int): Boolean {
        val composerImpl = composer as D_2
        c.apply {
            val changed = ComposerHelpers.startGroupsAndCheck(composerImpl, -359213564, 1157296644, c)
            var rememberedValue = composerImpl.A()
            // Recompute only when startGroupsAndCheck reports a change for c or the stored value
            // is the l_2.a marker. Otherwise the Boolean read back through A is reused, and h0
            // stores any fresh result.
            if (changed || rememberedValue == l_2.a) {
                rememberedValue = editorContext.selection.type == BlockType.text &&
                    (editorContext as EditorImpl).engine.block.isAllowedByScope(editorContext.selection.id, "text/character")
                composerImpl.h0(rememberedValue)
            }
            composerImpl.q(false)
            return ComposerHelpers.endGroupAndGet(rememberedValue as Boolean, composerImpl, false)
        }
    }

}
