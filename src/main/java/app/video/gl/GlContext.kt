package app.video.gl

/** The GL context current on a render thread: its EGL state ([app.gl.EglContextHelper.current]). */
typealias GlContext = app.gl.EglContextHelper
