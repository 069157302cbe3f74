package app.video.program

/** The shape draw program under the name that the texture factories build it by (one class: GlProgramShapeDraw). */
typealias ShapeDrawProgram = GlProgramShapeDraw
