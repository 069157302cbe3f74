package app.engine.context

/** The engine's API bridge under the scene loader's name: one EngineContext (app.engine). */
typealias EngineContext = app.engine.EngineContext

/** The engine's callback dispatcher under the scene loader's name (app.engine). */
typealias CallbackDispatcher = app.engine.CallbackDispatcher

/** The scene loader's cancel handler: drops the native callback [handle] of engine [engineId]. */
fun NativeCancelHandler(api: EngineContext, engineId: Int, handle: Int, kind: Int): (Throwable?) -> Unit =
    engine.nativecalls.ReleaseCallbackHandler4(api, engineId, handle, kind)
