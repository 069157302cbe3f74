package app.editor.engine

/** The engine's state changes are handed on as they come, as every native callback's results are. */
typealias StateChangeDispatcher = app.engine.CallbackDispatcher
