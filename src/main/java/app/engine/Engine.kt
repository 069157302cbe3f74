package app.engine

import app.scene.assets.EngineInstance

/** The engine's redraw request under the name that the editor's handlers call it by. */
object Engine {
    /** Posts the render that the last engine call asked for (EngineInstance.postPendingRender). */
    @JvmStatic
    fun requestRedraw(engine: EngineInstance) = EngineInstance.postPendingRender(engine)
}
