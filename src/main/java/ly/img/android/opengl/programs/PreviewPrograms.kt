package ly.img.android.opengl.programs

/** The shape-draw program under the name that the filter preview imports (one class: app.video.program.GlProgramShapeDraw). */
typealias GlProgramShapeDraw = app.video.program.GlProgramShapeDraw
