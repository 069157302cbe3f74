/*
 * Function object that creates a new GlProgramShapeDraw on each call.
 */
package ly.img.android.pesdk.backend.operator.rox

import app.video.program.GlProgramShapeDraw

internal object DrawProgramFactory : Function0<Any> {
    override operator fun invoke(): Any = GlProgramShapeDraw()
}
