package editor.model

// The design editor's start under the names that its result and content classes give them.
typealias EditorSettings = editor.EditorSession
typealias EditorCallbacks = editor.InputText
typealias EditorResult = app.editor2.EditorResult
