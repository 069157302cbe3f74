/*
 * Captures every argument of one rendering call and replays it when invoked as a composer-and-int
 * function.
 */
package app.ui5

import p7.h

internal class ContentRenderer(
    val modifier: M0.o_2,
    val state: app.ui.compose3.K0_2,
    val density: o0.c0_2,
    val enabled: Boolean,
    val icon: Any?,
    val label: Any?,
    val colors: m0.c0_2,
    val interactive: Boolean,
    val interactionSource: Xc.b_2<*, *>,
    val changed: Int,
    val changedBits: Int,
    val kind: Int,
) : Function2<B0.m_2, Int, Unit> {
    /**
     * Kinds 0 and 1 call D.d_2.d or D.d_2.h with state as U_2 and differing icon and label types;
     * any other kind calls p7.a_2.h with state as Kf.D_2. A kind that mismatches the stored
     * objects fails at a cast, and changed is passed with bit 1 set.
     */
    fun renderContent(composer: B0.m_2, flags: Int) {
        when (kind) {
            0 -> D.d_2.d(modifier, state as app.ui5.U_2, density, enabled, icon as o0.i_2, label as M0.b_2, colors, interactive, interactionSource, composer, B0.E_2.O(changed or 1), changedBits)
            1 -> D.d_2.h(modifier, state as app.ui5.U_2, density, enabled, icon as o0.g_2, label as M0.c_2, colors, interactive, interactionSource, composer, B0.E_2.O(changed or 1), changedBits)
            else -> p7.a_2.h(modifier, state as Kf.D_2, density, enabled, icon as o0.g_2, label as M0.c_2, colors, interactive, interactionSource, composer, B0.E_2.O(changed or 1), changedBits)
        }
    }

    override fun invoke(composer: B0.m_2, flags: Int) {
        renderContent(composer, flags)
    }
}
