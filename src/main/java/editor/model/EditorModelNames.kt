package editor.model

// The design editor's start under the names that its result and content classes give them.
typealias EditorSettings = editor.EditorSession
typealias EditorCallbacks = editor.InputText
// The exporters' result (app.loading.ThumbnailResolver), which the activity hands back.
typealias EditorResult = app.thumbnail.ThumbnailResult
