/*
 * Draws one SkeletonBlock placeholder per lazy item using m0_2.s(modifier, 1.0f). The two shared
 * instances differ only in the type that p1 is cast to.
 */
package app.picker.ui

import B0.D_2
import app.activity.ItemContent
import app.ui.compose.P
import app.ui.compose.x
import skeleton.SkeletonKt
import v0.m0_2

// 列表 / 网格中的骨架占位项
class GridItemLambda(val variant: Int) : ItemContent {

    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        val modifier = M0.l_2.a
        when (variant) {
            0 -> {
                // p1 must be a q0.v_2 and p2 a Number, or the casts throw; neither value reaches
                // the drawing.
                p1 as q0.v_2
                (p2 as Number).toInt()
                val composer = p3 as B0.m_2
                val changed = (p4 as Number).toInt()
                // P() replaces drawing only when changed masked by 0x281 equals 128 and x() is
                // true. For example, changed 129 gives 129 and fails the test.
                if ((changed and 0x281) == 128 && (composer as D_2).x()) {
                    (composer as D_2).P()
                } else {
                    SkeletonKt.SkeletonBlock(m0_2.s(modifier, 1.0f), null, null, 0.0f, null, composer, 6, 30)
                }
                return Unit
            }
            else -> {
                p1 as p0.g_2
                (p2 as Number).toInt()
                val composer = p3 as B0.m_2
                val changed = (p4 as Number).toInt()
                if ((changed and 0x281) == 128 && (composer as D_2).x()) {
                    (composer as D_2).P()
                } else {
                    SkeletonKt.SkeletonBlock(m0_2.s(modifier, 1.0f), null, null, 0.0f, null, composer, 6, 30)
                }
                return Unit
            }
        }
    }

    /**
     * Any variant other than 0 behaves like GRID_ITEM.
     */
    companion object {
        @JvmField
        val LIST_ITEM = GridItemLambda(0)

        @JvmField
        val GRID_ITEM = GridItemLambda(1)
    }
}
