package config

/**
 * EngineScreen's content inside the app theme and its restart, under EngineScreen's names: the
 * editor screen of the engine's session (app/editor2/EditorPanelContent) and the engine screen
 * composed again (app/editor2/EditorSectionContent).
 */
typealias EngineContent = app.editor2.EditorPanelContent
typealias EngineRestart = app.editor2.EditorSectionContent
