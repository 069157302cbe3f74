package app.ui2

/** The editor's controller, whose send SendEventRef references (the same reference as app.editor.compose.EventSenderRef's). */
typealias CategoryItem = app.editor.EditorController
