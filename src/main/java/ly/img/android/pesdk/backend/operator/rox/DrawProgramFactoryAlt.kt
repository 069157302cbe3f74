/*
 * Creates a new GlProgramShapeDraw on each call, just like DrawProgramFactory.
 */
package ly.img.android.pesdk.backend.operator.rox

import app.video.program.GlProgramShapeDraw

internal object DrawProgramFactoryAlt : Function0<Any> {
    override operator fun invoke(): Any = GlProgramShapeDraw()
}
