package app.display

import app.scene.assets.EngineInstance

/** The engine that MessageHandler's messages 1001 and 1002 hand the display density to. */
typealias ScaleController = EngineInstance

/** Whether the engine renders (the messages are ignored while it doesn't). */
fun EngineInstance.isActive(): Boolean = rendering

fun EngineInstance.updateScale(density: Float) = drawFrame(density)
