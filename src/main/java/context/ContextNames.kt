package context

// Binding (README, "The Compose binding"): the editor's scope under the package `context`, as
// app.context.EditorContext2 and app.editor.context.EditorContext2 are (one class).
typealias EditorContext2 = scope.EditorContext2
