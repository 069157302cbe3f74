package engine.api

/** The engine's API context under the engine calls' name: one EngineContext (app.engine). */
typealias BlockApiContext = app.engine.EngineContext

/** The engine's callback dispatcher under the engine calls' name (app.engine). */
typealias DefaultCallbackHandler = app.engine.CallbackDispatcher
