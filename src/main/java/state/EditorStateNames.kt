package state

/** The editor's state as LaunchWithBlock waits on it: the controller (its current() is in app.editor). */
typealias EditorState = app.editor.EditorController
