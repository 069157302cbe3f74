package app.editor

/** Binding: the handler that the editor's events are posted to, under the name that DispatchingFunction takes it by. */
typealias EventDispatcher = android.os.Handler
