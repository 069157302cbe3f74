package app.editor.model

/**
 * The canvas layout state (insets, open sheet, touch), as the canvas menu's placement reads it from
 * the editor's state flow (EditorImpl.stateFlow, app.editor.ui.ComposableLambdaKt).
 */
typealias EditorDataHolder = app.editor.canvas.EditorState
