package app.swipe

import kotlin.jvm.internal.Lambda

object SliderSemanticsInitializer : Lambda<Any?>(1), Xc.b_2<Any?, Any?> {
    /**
     * Passes the receiver to j1.r_2.h with 0 and returns Unit.
     */
    override fun invoke(o: Any?): Any? {
        j1.r_2.h(o as j1.t_2, 0)
        return Unit
    }
}
