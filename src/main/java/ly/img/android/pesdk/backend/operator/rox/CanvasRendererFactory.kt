/*
 * Function object that creates a new GlRect on each call.
 */
package ly.img.android.pesdk.backend.operator.rox

import app.editor.config2.GlRect

internal object CanvasRendererFactory : Function0<Any> {
    override operator fun invoke(): Any = GlRect()
}
