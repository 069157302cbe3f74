package ly.img.android.opengl.programs

// The layer-draw program under the name that the overlay layer imports: the shape-draw program.
typealias GlProgramLayerDraw = app.video.program.GlProgramShapeDraw
