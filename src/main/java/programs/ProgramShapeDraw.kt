package programs

/** The shape-draw program under the name that the layer combine operation imports. */
typealias GlProgramShapeDraw = app.video.program.GlProgramShapeDraw
