package ui.support

import B0.Z0_2
import kotlin.jvm.internal.Lambda
import app.swipe.E_2
import app.swipe.G_2

class IndicatorContent(
    @JvmField val valueState: Z0_2<*>,
    @JvmField val mode: Int
) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?): Any? {
        indicatorContent(p1 as B0.m_2, (p2 as Number).toInt())
        return Unit
    }

    @Suppress("UNCHECKED_CAST")
    fun indicatorContent(m_: B0.m_2, i: Int) {
        if ((i and 0xb) == 2 && (m_ as B0.D_2).x()) {
            m_.P()
            return
        }

        // Modes 0 and 2 need valueState to hold a two-argument composable. The last branch needs
        // it to hold a Number.
        when (mode) {
            0 -> {
                (valueState.value as Function2<Any?, Any?, Any?>).invoke(m_, 0)
            }
            1 -> {
                // Mode 1 runs a mode-0 copy of itself inside a modifier whose semantics come from
                // TestTagSemanticsSetter.
                Y0.c_2.o(
                    com.bumptech.glide.c_2.C(M0.l_2.a, false, TestTagSemanticsSetter),
                    Y0.c_2.u(m_, -533674951, IndicatorContent(valueState, 0)),
                    m_,
                    48,
                    0
                )
            }
            2 -> {
                (valueState.value as Function2<Any?, Any?, Any?>).invoke(m_, 0)
            }
            else -> {
                // This layout id, "indicator", is the key for finding this box among measured
                // children.
                val modifier = androidx.compose.ui.layout.a_2.i(M0.l_2.a, "indicator")
                val color = ((m_ as B0.D_2).k(G_2.a) as E_2).v()
                o0.t_2.a(
                    com.bumptech.glide.e_2.j(
                        modifier,
                        R0.s_2.b(color, (valueState.value as Number).toFloat()),
                        u0.g_2.a
                    ),
                    m_,
                    0
                )
            }
        }
    }
}
