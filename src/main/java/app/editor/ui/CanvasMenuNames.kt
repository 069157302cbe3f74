package app.editor.ui

import app.fill.Selection2
import app.scene.assets.EngineInstance
import scope.EditorContext

/** The canvas menu (CanvasMenuPanel) under the name that its scope's users give it. */
object CanvasMenu {
    /**
     * The canvas menu's scope (ValueScope): the selected block and the menu's states, each
     * worked out once by MenuVisibilityCheck.
     */
    interface Scope {
        val editorContext: EditorContext

        /** The selected block, null when none is. */
        val selection: Selection2?

        /** True while the page plays: the menu's buttons act on nothing then. */
        val disabledState: Lazy<Boolean>

        /** The selection's siblings that share its primary and locked flags. */
        val selectedBlocksState: Lazy<List<Int>>

        /** True when the selection sits in a group, which the menu can select instead. */
        val hasEditableTargetState: Lazy<Boolean>

        val EditorContext.currentSelection: Selection2? get() = this@Scope.selection
    }
}

/**
 * The engine that an engine API calls into, under the name that the canvas menu's placement hands
 * EngineChecks.checkEngine after its call (ComposableLambdaKt 8).
 */
val app.engine.EngineContext.engineId: EngineInstance get() = engine
