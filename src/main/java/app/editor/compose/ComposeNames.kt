package app.editor.compose

/** What EventSenderRef's reference sends through: the editor controller (its send, app.editor.send). */
typealias EventSender = app.editor.EditorController
