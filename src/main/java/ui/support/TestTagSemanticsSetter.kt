package ui.support

import kotlin.jvm.internal.Lambda

object TestTagSemanticsSetter : Lambda<Any?>(1), Xc.b_2<Any?, Any?> {
    /**
     * Sets the key j1.p_2.q to Unit on the given semantics receiver.
     */
    override fun invoke(p1: Any?): Any? {
        (p1 as j1.h_2).h(j1.p_2.q, Unit)
        return Unit
    }
}
