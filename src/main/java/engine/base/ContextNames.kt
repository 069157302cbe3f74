package engine.base

/** The engine's API context under the engine calls' name: one EngineContext (app.engine). */
typealias EngineContext = app.engine.EngineContext
