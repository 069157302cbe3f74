package app.engine.context

/** The engine's API bridge under the scene loader's name: one EngineContext (app.engine). */
typealias EngineContext = app.engine.EngineContext

/** The engine's callback dispatcher under the scene loader's name (app.engine). */
typealias CallbackDispatcher = app.engine.CallbackDispatcher
