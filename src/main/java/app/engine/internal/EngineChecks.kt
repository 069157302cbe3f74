package app.engine.internal

import app.scene.assets.EngineInstance

/** What an engine call does once it has its answer (the canvas menu's placement). */
object EngineChecks {
    /** Posts the render that the call left pending on [engine], on the main thread. */
    fun checkEngine(engine: EngineInstance) = EngineInstance.postPendingRender(engine)
}
