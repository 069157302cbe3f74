package host

/** The engine instance under the property reads' name (app.scene.assets); its flushPending is postPendingRender. */
typealias EngineHost = app.scene.assets.EngineInstance
