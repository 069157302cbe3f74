/*
 * Re-invokes BlockOps.ProgressOverlay with the captured modifier, progress and defaultMask.
 */
package app.picker.ui

import B0.E_2
import app.coroutine2.BlockOps

// 重组时重新调用进度遮罩
class ProgressOverlayLambda(
    val modifier: M0.o_2,
    val progress: Float,
    val changed: Int,
    val defaultMask: Int
) : Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val composer = p1 as B0.m_2
        (p2 as Number).toInt()
        // The lowest bit is forced on before E_2.O; for example, changed 4 becomes 5.
        val flags = E_2.O(changed or 1)
        BlockOps.ProgressOverlay(modifier, progress, composer, flags, defaultMask)
        return Unit
    }
}
