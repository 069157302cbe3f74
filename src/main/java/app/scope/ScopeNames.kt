package app.scope

// Binding: the editor root content's names for the editor and the scope that its
// callbacks run in.

typealias EditorContext = scope.EditorContext

typealias EditorScope = scope.EditorContext2
