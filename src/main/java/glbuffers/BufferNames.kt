package glbuffers

// The overlay layer's render buffer: the shape-draw program that it draws the overlay with.
typealias GlRenderBuffer = app.video.program.GlProgramShapeDraw
