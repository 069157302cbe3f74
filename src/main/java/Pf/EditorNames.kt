package Pf

// Binding: the editor and its scope under EditorUiOverlay's names (scope.EditorContext, which
// EditorImpl implements, and the scope that the overlay is invoked with).

typealias EditorContext = scope.EditorContext

typealias EditorContext2 = scope.EditorContext2
