package app.config

// Binding: the editor root content's name for the editor's render target.

typealias EditorConfig = app.render.ColorMode
