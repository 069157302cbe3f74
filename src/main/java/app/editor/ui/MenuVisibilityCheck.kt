/*
 * Evaluates one canvas-menu condition against the engine, using the scope's selection and state.
 * The kind fixed at construction decides which query runs on each invocation. Engine access goes
 * through editorContext cast to EditorImpl, so a context of another type throws
 * ClassCastException.
 */
package app.editor.ui

import Pc.l_2
import app.editor.config.EditorImpl
import app.editor.engine.*
import engine.nativecalls.PlayingQuery
import app.scene.assets.BlockKind
import app.scene.assets.BlockType
import app.scene.assets.EngineInstance
import app.util3.N_2

/**
 * kind picks the query: 0 to 2 return a Boolean from evaluate, and any other value returns a list of
 * block ids.
 */
class MenuVisibilityCheck(private val scope: CanvasMenu.Scope, private val kind: Int) : () -> Any? {

    /**
     * True only when a selection exists, the menu is not disabled and "editor/add" is allowed on
     * the selection. Its parent must also not be a locked layout, and more than one block must be
     * selected. For example, two selected blocks under an unlocked group give true, while a single
     * selected block gives false.
     */
    private fun evaluateType0(): Boolean {
        return with(scope) {
            val sel = selection ?: return@with false
            if (!disabledState.value && (editorContext as EditorImpl).engine.block.isAllowedByScope(sel.id, "editor/add")) {
                // A selection without a parent skips the locked-layout test entirely.
                val parent = sel.parentId?.toInt()
                if (parent != null && BlockKind.fromType((editorContext as EditorImpl).engine.block.getType(parent)) == BlockType.layout &&
                    (editorContext as EditorImpl).engine.block.isLocked(parent)
                ) {
                    return@with false
                }
                selectedBlocksState.value.size > 1
            } else {
                false
            }
        }
    }

    override fun invoke(): Any? {
        return when (kind) {
            0,1,2 ->  evaluate()
            else -> with(scope) {
                // A missing selection or parent yields an empty list, never null.
                val sel = selection ?: return@with emptyList<Int>()
                val group = sel.parentId?.toInt() ?: return@with emptyList<Int>()
                // Flags are read once from the selection. The infix `and` in the filter is not
                // short-circuiting, so both engine calls run for every child.
                val primary = (editorContext as EditorImpl).engine.block.isPrimary(sel.id)
                val locked = (editorContext as EditorImpl).engine.block.isLocked(sel.id)

                // Children of the parent that share both flags with the selection
                (editorContext as EditorImpl).engine.block.getChildren(group)
                    .filter { id ->
                        ((editorContext as EditorImpl).engine.block.isPrimary(id) == primary) and
                                ((editorContext as EditorImpl).engine.block.isLocked(id) == locked)
                    }
            }
        }
    }

    fun evaluate(): Boolean {
        return when(kind){
            0 ->  evaluateType0()
            1 -> with(scope) {
                // Uses the current page, or the first page when none is current. An empty page
                // list throws here.
                val selectedId = (editorContext as EditorImpl).engine.scene.getCurrentPage()
                    ?: (editorContext as EditorImpl).engine.scene.getPages()[0]
                val block = (editorContext as EditorImpl).engine.block
                // The query result is cast to Boolean, so a non-Boolean result throws
                // ClassCastException after ensureActive.
                val result = N_2.N(l_2.a, PlayingQuery(block, null, block, selectedId))
                EngineInstance.ensureActive(block.engine)
                result as Boolean
            }
            else -> with(scope) {
                val sel = selection
                if (sel == null) return@with false
                val parent = sel.parentId?.toInt() ?: return@with false
                BlockKind.fromType((editorContext as EditorImpl).engine.block.getType(parent)) == BlockType.group
            }
        }
    }
}
