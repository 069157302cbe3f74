package app.scene.assets

/** The engine's API context under the engine calls' name: one EngineContext (app.engine). */
typealias EngineContext = app.engine.EngineContext

/** The engine's callback dispatcher under the engine calls' name (app.engine). */
typealias CallbackDispatcher = app.engine.CallbackDispatcher

/** The engine under the name that the surface's lifecycle observer takes it by. */
typealias SurfaceController = EngineInstance
