package app.engine

import app.scene.assets.EngineInstance

/** An update that app.scene.UpdateBody applies to the engine once. */
fun interface EngineUpdate {
    fun apply(engine: EngineInstance)
}
