package scope

import app.fill.Selection2

/**
 * The editor's scope: what a panel, dock, canvas menu or inspector bar of the editor runs in (the
 * value scopes' base, `app.editor.context.EditorContext2`, is this class). Each scope reaches the
 * editor it works in through [context], which is also read as [state] and [editorContext]: a scope
 * gives one of the three and the others read it. A child scope keeps its parent's.
 */
abstract class EditorContext2 {
    open val context: EditorContext get() = state

    open val state: EditorContext get() = editorContext

    open val editorContext: EditorContext get() = context

    /** The selection this scope holds in [context], null when it holds none (value scopes override). */
    open fun value(context: EditorContext): Selection2? = null

    /** The editor this scope works in (the loaders and exporters cast it to EditorImpl). */
    fun editor(): EditorContext = state

    /** [editor] as Java reads it (`getEditor()`, the export step); Kotlin reads `editor` (app.editor.ui.ScopeNames). */
    @get:JvmName("getEditor")
    val javaEditor: EditorContext get() = state
}
