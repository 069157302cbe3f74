package app.editor.ui

/** The render target (app.render.ColorMode) under the name that the edit panel (app.editor.EditPanelContent) hands its toolbar. */
typealias ColorMode = app.render.ColorMode
