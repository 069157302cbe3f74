package render

/** The editor's render target (a SurfaceView or a TextureView) under the engine canvas's name. */
typealias ColorMode = app.render.ColorMode
