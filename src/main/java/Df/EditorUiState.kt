package Df

/** Binding: the editor's UI state (EditorUiOverlay's isOverlayVisible/isOverlaySuppressed) is app.editor's EditorUiViewState. */
typealias EditorUiState = app.editor.EditorUiViewState
