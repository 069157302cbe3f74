/*
 * A stateless ActionHandler for Boolean values that does nothing, shared as one INSTANCE built
 * with arity 1.
 */
package app.permission

import kotlin.Unit
import kotlin.jvm.internal.Lambda
import handlers.ActionHandler

class BooleanSinkLambda(arity: Int) : Lambda<Unit>(arity), ActionHandler<Boolean, Unit> {
    // Ignores the value.
    override fun invoke(b: Boolean): Unit {}
    companion object { @JvmField val INSTANCE : BooleanSinkLambda = BooleanSinkLambda(1) }
}
