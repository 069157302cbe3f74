package app.engine.scene

import app.editor.engine.SceneContext
import app.editor.engine.getIntValueAt
import app.editor.engine.isVideo

// Engine names (README): the scene helpers under the names SceneCreateCoroutine calls.

/** A video scene has a timeline (the controller then makes its TimelineController). */
fun hasTimeline(engine: SceneContext): Boolean = engine.isVideo()

/** The id of the page at the given index (the controller's pageIndex flow holds an Int). */
fun pageAt(index: Any?, engine: SceneContext): Int = getIntValueAt(index as Int, engine)
