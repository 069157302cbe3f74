package theme

// Binding: the editor sheet host's name for the editor's render target.

typealias ColorMode = app.render.ColorMode
