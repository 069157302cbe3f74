/*
 * Wraps a call to LazyKt.Content as a two-argument callback. The first argument is cast to the
 * composer and the second is ignored. Every stored field is forwarded, with changed ORed with 1
 * and passed through E_2.O.
 */
package app.camera.ui

import B0.E_2
import content.LazyKt
import kotlin.jvm.internal.Lambda
import recording.RecordingStatus

class ContentLambda(
    val modifier: M0.o_2,
    val backgroundColor: Long,
    val status: RecordingStatus,
    val width: Float,
    val height: Float,
    val foregroundColor: Long,
    val accentColor: Long,
    val borderColor: Long,
    val changed: Int,
    val defaults: Int
) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {

    override fun invoke(o1: Any?, o2: Any?): Any? {
        val composer = o1 as B0.m_2
        LazyKt.Content(modifier, backgroundColor, status, width, height, foregroundColor, accentColor, borderColor, composer, E_2.O(changed or 1), defaults)
        return Unit
    }
}
