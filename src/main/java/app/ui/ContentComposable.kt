/*
 * Supplies composable bodies that take a composer and a flags Int, with the mode fixed at
 * construction deciding what is drawn. Mode 0 shows a backspace icon with a resource description.
 * It builds the vector once and keeps it in MathUtils.backspaceIcon for later calls. Mode 1 passes
 * EditAction.content to S5.l_2.r, and modes 2 to 5 each draw one text label from a string
 * resource. The companion holds one shared instance per mode.
 */
package app.ui

import B0.D_2
import B0.s0_2
import R0.O_2
import V0.d_2
import V0.e_2
import icons.MathUtils
import v0.m0_2
import app.swipe.j0_2
import app.swipe.s2_2
import ly.img.android.pesdk.ui.R
import app.ui.compose.P
import app.ui.compose.x

class ContentComposable(val mode: Int) : (B0.m_2, Int) -> Unit {
    override operator fun invoke(p1: B0.m_2, p2: Int) {
        render(p1, p2)
    }

    fun render(p1: B0.m_2, p2: Int) {
        // Skip when the composer reports nothing changed.
        if ((p2 and 0xb) == 2) {
            val composerImpl = p1 as D_2
            if (composerImpl.x()) {
                composerImpl.P()
                return
            }
        }
        when (mode) {
            0 -> {
                // The icon is built only while the cached field is null. Once it is stored, every
                // later render in mode 0 reuses the same object.
                var icon: e_2? = MathUtils.backspaceIcon
                if (icon == null) {
                    // The builder gets a 24-by-24 size, and every path coordinate below lies
                    // inside that square.
                    val builder: d_2 = d_2("Backspace", 24.0f, 24.0f, 24.0f, 24.0f)
                    val solidColor: O_2 = O_2(androidx.compose.ui.graphics.a_2.e(4282795599L))
                    val pathBuilder: s0_2 = s0_2(1)
                    pathBuilder.j(22.0f, 3.0f)
                    pathBuilder.h(7.0f)
                    pathBuilder.g(6.31f, 3.0f, 5.77f, 3.35f, 5.41f, 3.88f)
                    pathBuilder.i(0.0f, 12.0f)
                    pathBuilder.i(5.41f, 20.11f)
                    pathBuilder.g(5.77f, 20.64f, 6.31f, 21.0f, 7.0f, 21.0f)
                    pathBuilder.h(22.0f)
                    pathBuilder.g(22.5304f, 21.0f, 23.0391f, 20.7893f, 23.4142f, 20.4142f)
                    pathBuilder.g(23.7893f, 20.0391f, 24.0f, 19.5304f, 24.0f, 19.0f)
                    pathBuilder.l(5.0f)
                    pathBuilder.g(24.0f, 4.4696f, 23.7893f, 3.9609f, 23.4142f, 3.5858f)
                    pathBuilder.g(23.0391f, 3.2107f, 22.5304f, 3.0f, 22.0f, 3.0f)
                    pathBuilder.f()
                    // This second group of points is symmetric about (14, 12). Its twelve points,
                    // such as (9, 8.41) and (19, 15.59), trace a cross that sits inside the
                    // outline drawn above.
                    pathBuilder.j(19.0f, 15.59f)
                    pathBuilder.i(17.59f, 17.0f)
                    pathBuilder.i(14.0f, 13.41f)
                    pathBuilder.i(10.41f, 17.0f)
                    pathBuilder.i(9.0f, 15.59f)
                    pathBuilder.i(12.59f, 12.0f)
                    pathBuilder.i(9.0f, 8.41f)
                    pathBuilder.i(10.41f, 7.0f)
                    pathBuilder.i(14.0f, 10.59f)
                    pathBuilder.i(17.59f, 7.0f)
                    pathBuilder.i(19.0f, 8.41f)
                    pathBuilder.i(15.41f, 12.0f)
                    d_2.a(builder, pathBuilder.a, 0, solidColor, 0.0f, 0, 4.0f)
                    icon = builder.b()
                    MathUtils.backspaceIcon = icon
                }
                // The description text is resolved from common_action_backspace through the same
                // composer that draws the icon.
                j0_2.b(icon, m0_2.x0(R.string.common_action_backspace, p1), null, 0L, p1, 0, 12)
            }
            1 -> {
                S5.l_2.r(null, false, 0L, 0.0f, 0.0f, 0.0f, EditAction.content, p1, 1572864, 63)
            }
            2 -> {
                // Label resources do not follow the mode numbers: mode 2 shows common_label_1,
                // mode 3 common_label_2, mode 4 common_label_4, and mode 5 or above
                // common_label_3.
                s2_2.b(m0_2.x0(R.string.common_label_1, p1), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, p1, 0, 0, 131070)
            }
            3 -> {
                s2_2.b(m0_2.x0(R.string.common_label_2, p1), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, p1, 0, 0, 131070)
            }
            4 -> {
                s2_2.b(m0_2.x0(R.string.common_label_4, p1), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, p1, 0, 0, 131070)
            }
            else -> {
                s2_2.b(m0_2.x0(R.string.common_label_3, p1), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, p1, 0, 0, 131070)
            }
        }
    }

    companion object {
        @JvmField
        val BACKSPACE_ICON: ContentComposable = ContentComposable(0)
        @JvmField
        val LABEL_1: ContentComposable = ContentComposable(1)
        @JvmField
        val LABEL_2: ContentComposable = ContentComposable(2)
        @JvmField
        val LABEL_3: ContentComposable = ContentComposable(3)
        val LABEL_4: ContentComposable = ContentComposable(4)
        val LABEL_5: ContentComposable = ContentComposable(5)
    }
}
