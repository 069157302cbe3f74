package app.loading

import app.engine.EngineContext

/** The scene's id, null without a scene (the exporters' name for EngineContext.get()). */
internal val EngineContext.sceneId: Int? get() = get()
