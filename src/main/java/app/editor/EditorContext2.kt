package app.editor

/** The editor scope under the name that the editor screens' restart block gives it (app/ui2/ContentLambda). */
typealias EditorContext2 = scope.EditorContext2
