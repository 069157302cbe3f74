package app.engine.util

import app.editor.engine.SceneContext
import app.editor.engine.getCanvasWidth
import app.editor.engine.getDesignScale
import app.editor.engine.getIntValueAt
import app.editor.engine.setBooleanProperties
import app.engine.EngineContext
import app.editor.engine.isVideo as isVideoScene

// Engine names (README): the engine helpers under the names LayerPositionSync calls, each the
// app.editor.engine helper that does the same.

/** The id of the scene's camera block (getCanvasWidth returns the first camera block's id). */
fun getCamera(engine: SceneContext): Int = engine.getCanvasWidth()

/** The id of the page at the given index (the controller's pageIndex flow holds an Int). */
fun getSelectedId(page: Any?, engine: SceneContext): Int = getIntValueAt(page as Int, engine)

fun isVideo(engine: SceneContext): Boolean = engine.isVideoScene()

/** Screen points to design units at the current zoom (getDesignScale). */
fun toSceneUnits(engine: SceneContext, value: Float): Float = engine.getDesignScale(value)

/** Runs [block] on the block with the given scopes switched on, off again afterwards. */
fun runWithScopes(engine: SceneContext, id: Int, scopes: Array<String>, block: (Int) -> Unit) =
    engine.setBooleanProperties(id, *scopes, block = block)

/** The editor's current edit mode ("Transform", "Text", "Crop"...). */
fun EngineContext.getEngineId(): String = getEditMode()
