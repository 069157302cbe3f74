package engine

/** The engine's API context under the engine bridge's name: one EngineContext (app.engine). */
typealias EngineContext = app.engine.EngineContext

/** The engine's callback dispatcher under the engine bridge's name (app.engine). */
typealias CallbackDispatcher = app.engine.CallbackDispatcher
