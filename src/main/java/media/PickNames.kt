package media

/** A content pick that the editor asked for; a picked Uri is handed back with it. */
typealias PickRequest = app.editor.OnLaunchGetContent

/** What a picked Uri is for, handed back with it. */
interface PickTarget
