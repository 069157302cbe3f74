package app.editor.settings

// PanelContentFactory's names for the design editor's configuration and preset.
typealias EditorSettings = editor.EditorSession
typealias PanelState = editor.InputText
