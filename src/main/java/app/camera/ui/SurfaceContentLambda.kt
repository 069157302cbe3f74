/*
 * Wraps a call to ResultKt.SurfaceContent as a two-argument callback. It casts the first argument
 * to the composer, ignores the second and forwards all stored fields, with changed ORed with 1 and
 * passed through E_2.O.
 */
package app.camera.ui

import B0.E_2
import kotlin.jvm.internal.Lambda
import surface.ResultKt

class SurfaceContentLambda(
    val modifier: M0.o_2,
    val enabled: Boolean,
    val color: Long,
    val width: Float,
    val height: Float,
    val cornerRadius: Float,
    val content: Function2<*, *, *>,
    val changed: Int,
    val defaults: Int
) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {

    override fun invoke(o1: Any?, o2: Any?): Any? {
        val composer = o1 as B0.m_2
        ResultKt.SurfaceContent(modifier, enabled, color, width, height, cornerRadius, content, composer, E_2.O(changed or 1), defaults)
        return Unit
    }
}
