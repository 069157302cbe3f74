package ui.support

import kotlin.jvm.internal.Lambda

object LongIgnorer : Lambda<Any?>(1), Xc.b_2<Any?, Any?> {
    /**
     * The argument must be a Number. Its value is converted and then discarded.
     */
    override fun invoke(p1: Any?): Any? {
        (p1 as Number).toLong()
        return Unit
    }
}
