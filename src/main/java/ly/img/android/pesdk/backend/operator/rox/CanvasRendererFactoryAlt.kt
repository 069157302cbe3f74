/*
 * Creates a new GlRect on each call, just like CanvasRendererFactory.
 */
package ly.img.android.pesdk.backend.operator.rox

import app.editor.config2.GlRect

internal object CanvasRendererFactoryAlt : Function0<Any> {
    override operator fun invoke(): Any = GlRect()
}
