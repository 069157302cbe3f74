package editorsave

// Join: the save after the permission request is the editor's save callback, started by the
// permission-request task (TaskRunnable's request kind).
typealias SaveCallback = app.editor.actions.EditorSaveCallback

typealias PermissionTask = app.editor.actions.TaskRunnable
