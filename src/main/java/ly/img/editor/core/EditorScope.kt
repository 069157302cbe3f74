package ly.img.editor.core

/** The editor's scope, as the editor screen's content casts its onEvent to (app/editor2/EditorPanelContent). */
typealias EditorScope = scope.EditorContext2
