/*
 * Supplies a shared semantics block that only checks that its argument is a
 * SemanticsPropertyReceiver, then returns Unit.
 */
package app.swipe

import app.compose.semantics.SemanticsPropertyReceiver
import app.functions.ActionHandler
import kotlin.jvm.internal.Lambda

/** Semantics block that sets no properties. */
class SemanticsConfigurer(arity: Int) : Lambda<Any?>(arity), ActionHandler {
    override fun invoke(value: Any?): Any? {
        value as SemanticsPropertyReceiver
        return Unit
    }

    companion object {
        @JvmField
        val INSTANCE = SemanticsConfigurer(1)
    }
}
