package draw

/** The shape-draw program under the name that the tool panel factory imports. */
typealias GlProgramShapeDraw = app.video.program.GlProgramShapeDraw
