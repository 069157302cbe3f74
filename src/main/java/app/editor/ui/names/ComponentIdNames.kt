package app.editor.ui.names

/** An editor component's id under the call that the Kotlin button-id tables make (a named id). */
fun EditorComponentId(id: String): app.editor.ui.EditorComponentId = app.editor.ui.EditorComponentId(id)
