package app.editor

/** The editor's view model under the name its event senders use: the EditorController (onEvent takes their events). */
typealias BaseEditorViewModel = EditorController
