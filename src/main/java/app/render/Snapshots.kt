package app.render

import app.editor.engine.getLayerState
import app.scene.assets.EngineInstance

/** A block's layer state for the layer sheet, under the name that EventHandler reads it by. */
object Snapshots {
    @JvmStatic
    fun capture(block: Any?, engine: EngineInstance, options: Any?) = getLayerState((block as Number).toInt(), engine)
}
