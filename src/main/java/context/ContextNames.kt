package context

// Binding (README, "The Compose binding"): the editor's scope under the package `context`, as
// app.context.EditorContext2 and app.editor.context.EditorContext2 are (one class).
typealias EditorContext2 = scope.EditorContext2

/** The bars' composition local of the editor scope (the dock makers read it as `local`). */
typealias LocalPanelScope = scope.LocalPanelScope
