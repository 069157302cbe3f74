/*
 * Adapts one content object, plus an index and flag word, into a function of composer and int;
 * invoking it calls drawContent, which dispatches on kind.
 */
package app.ui5

import app.ui.compose.P
import app.ui.compose.x

internal class ComposableSlot private constructor(
    val kind: Int,
    val index: Int,
    val flags: Int,
    val content: Any,
) : Function2<B0.m_2, Int, Unit> {

    /**
     * Fixes kind at 7, the only branch that calls content as a function.
     */
    constructor(index: Int, flags: Int, content: Function2<*, *, *>) : this(7, index, flags, content)

    constructor(content: Any, index: Int, flags: Int, kind: Int) : this(kind, index, flags, content)

    override fun invoke(composer: B0.m_2, changed: Int) {
        drawContent(composer, changed)
    }

    fun drawContent(composer: B0.m_2, changed: Int) {
        when (kind) {
            // Each cast must match kind or it throws ClassCastException; flags goes on with its
            // lowest bit set.
            0 -> (content as p0.w_2).f(index, composer, B0.E_2.O(flags or 1))
            1 -> (content as q0.r_2).f(index, composer, B0.E_2.O(flags or 1))
            2 -> (content as r0.a_2).f(index, composer, B0.E_2.O(flags or 1))
            3 -> (content as r0.d_2).f(index, composer, B0.E_2.O(flags or 1))
            4 -> (content as Kf.r_2).f(index, composer, B0.E_2.O(flags or 1))
            5 -> (content as Lf.a_2).f(index, composer, B0.E_2.O(flags or 1))
            6 -> (content as Lf.c_2).f(index, composer, B0.E_2.O(flags or 1))
            7 -> {
                if ((changed and 0xb) == 2) {
                    val impl = composer as B0.D_2
                    if (impl.x()) {
                        impl.P()
                        return
                    }
                }
                (content as Function2<Any?, Any?, Any?>).invoke(composer, (flags shr 3) and 0xe)
            }
            else -> Y0.c_2.m(content as Wf.e_2, index, composer, B0.E_2.O(flags or 1))
        }
    }
}
