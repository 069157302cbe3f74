package app.config

// Binding (parts 16, 17): the editor root content's name for the editor's render target.

typealias EditorConfig = app.render.ColorMode
