/*
 * Supplies a shared callback that casts its argument to TextLayoutResult2, throwing on any other
 * type, and returns Unit.
 */
package app.swipe

import app.functions.ActionHandler
import app.text.TextLayoutResult2
import kotlin.jvm.internal.Lambda

/** Text layout callback that ignores the layout result. */
class IgnoringConsumer(arity: Int) : Lambda<Any?>(arity), ActionHandler {
    override fun invoke(value: Any?): Any? {
        value as TextLayoutResult2
        return Unit
    }

    companion object {
        @JvmField
        val INSTANCE = IgnoringConsumer(1)
    }
}
