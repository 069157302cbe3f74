/*
 * Gives canvas menu scopes the parent's editor context and reads selection state from the parent.
 * Each accessor casts parentScope to CanvasMenu.Scope, so any other parent type throws
 * ClassCastException on first access.
 */
package app.editor.ui

import app.editor.context.EditorContext
import app.editor.context.EditorContext2
import app.fill.Selection2

abstract class CanvasMenuScopeBase(private val parentScope: EditorContext2) : EditorContext2() {

    final override val editorContext: EditorContext = parentScope.editorContext

    val EditorContext.hasEditableTarget: Boolean
        get() = (parentScope as CanvasMenu.Scope).hasEditableTargetState.value

    val EditorContext.session: Selection2
        get() = with(parentScope as CanvasMenu.Scope) { requireNotNull(editorContext.currentSelection) }

    val EditorContext.selectedBlocks: List<Int>
        get() = (parentScope as CanvasMenu.Scope).selectedBlocksState.value
}
