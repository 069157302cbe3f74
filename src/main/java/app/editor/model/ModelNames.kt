package app.editor.model

/** Binding: the editor's action (app.editor.EditorAction) under the name that app.swipe.LayoutContentLambda gives it. */
typealias EditorAction = app.editor.EditorAction

/** A titled group of filters (app.editor.panels.FilterPanel shows the title over the filters' chips). */
class FilterGroup(val title: String, val filters: List<Any?>)
