/*
 * Reports for an item whether the "appearance/effect" scope is allowed on the current page. The
 * Boolean is kept on the composer and recomputed only when e reports a change for scope or nothing
 * is stored yet.
 */
package app.editor.ui

import app.editor.engine.isAllowedByScope
import app.editor.engine.scene
import app.editor.engine.block
import app.ui.compose.*
import B0.D_2
import B0.l_2
import B0.m_2
import app.compose.ComposerHelpers
import app.editor.config.EditorImpl

class EffectAppearanceCheck : (ItemScope, m_2, Int) -> Boolean {

    override fun invoke(scope: ItemScope, composer: m_2, flags: Int): Boolean {
        val composerImpl = composer as D_2
        composerImpl.V(1352355560)
        composerImpl.V(1157296644)
        val changed = composerImpl.e(scope)
        var rememberedValue = composerImpl.A()
        // The page is looked up only inside this branch, so a page switch under an unchanged scope
        // keeps the stored result.
        if (changed || rememberedValue == l_2.a) {
            // Falls back to the first page when there is no current one
            val selectedId = (scope.editorContext as EditorImpl).engine.scene.getCurrentPage()
                ?: (scope.editorContext as EditorImpl).engine.scene.getPages()[0]
            // If there is no current page and getPages returns an empty list, the [0] access
            // throws before this check runs.
            rememberedValue = (scope.editorContext as EditorImpl).engine.block.isAllowedByScope(selectedId, "appearance/effect")
            composerImpl.h0(rememberedValue)
        }
        composerImpl.q(false)
        return ComposerHelpers.endGroupAndGet(rememberedValue as Boolean, composerImpl, false)
    }
}
