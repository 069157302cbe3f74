package app.activity

/** The editor's context and its scope under the names that the edit panel (app.editor.EditPanelContent) gives them. */
typealias EditorContext = scope.EditorContext

typealias EditorContext2 = scope.EditorContext2
