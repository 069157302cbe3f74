/*
 * Renders one of two bodies for a camera Timer, chosen by kind. Kind 0 passes timer.c through
 * m0_2.x0 to s2_2.b, and any other kind passes timer.b to j0_2.b. In both branches, if changed
 * masked with 0xb is 2 and x() is true on the composer, P() is called and nothing is drawn.
 */
package app.ui.compose2

import B0.D_2
import B0.m_2
import app.ui.compose.P
import app.ui.compose.x
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda
import ly.img.camera.record.Timer
import v0.m0_2
import app.swipe.j0_2
import app.swipe.s2_2

class ContentLambda(
    @JvmField val timer: Timer,
    @JvmField val kind: Int,
) : Lambda<Unit>(2), Function2<m_2, Int, Unit> {
    override fun invoke(p1: m_2, p2: Int) {
        render(p1, p2)
    }

    fun render(composer: m_2, changed: Int) {
        when (kind) {
            0 -> {
                // Only bits 0, 1 and 3 are tested. For example, changed = 6 masks to 2 and may
                // return early, while 3 masks to 3 and always renders.
                if ((changed and 0xb) == 2) {
                    val impl = composer as D_2
                    if (impl.x()) {
                        impl.P()
                        return
                    }
                }

                s2_2.b(
                    m0_2.x0(timer.c, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                    composer, 0, 0, 131070
                )
            }

            else -> {
                if ((changed and 0xb) == 2) {
                    val impl = composer as D_2
                    if (impl.x()) {
                        impl.P()
                        return
                    }
                }

                j0_2.b(timer.b, null, null, 0L, composer, 48, 12)
            }
        }
    }
}
