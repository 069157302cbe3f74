package session

// Binding: the editor sheet host's names for the editor and the scope that its
// callbacks run in.

typealias EditorContext = scope.EditorContext

typealias EditorSession = scope.EditorContext2
