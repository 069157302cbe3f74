package canvas

/** The layer combine operation's scissor: the nesting scissor of the GL code. */
typealias GlClearScissor = app.editor.config2.ScissorEffect
