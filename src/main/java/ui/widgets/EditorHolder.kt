package ui.widgets

import app.scene.assets.EngineInstance

/** The editor's engine as a block handler reaches it: the controller's getter (EngineRef), read on each call. */
typealias EditorHolder = () -> EngineInstance
