package config

// Join: EngineScreen's default configuration passes config.EditorCallbacks() where
// EditorConfiguration takes app.editor2.PanelState (its header): one class under two names.
typealias EditorCallbacks = app.editor2.PanelState
