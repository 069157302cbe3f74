package engine

// The engine's API bridge and callback dispatcher under this package's names (app.engine).

typealias EngineContext = app.engine.EngineContext

typealias CallbackDispatcher = app.engine.CallbackDispatcher
