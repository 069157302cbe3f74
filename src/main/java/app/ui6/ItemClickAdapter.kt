/*
 * Adapts a bound function reference into a one-argument function that hands an Action to the
 * receiver's onActionSelected.
 */
package app.ui6

import app.upload.asset.Action
import app.util3.Diagnostics
import kotlin.jvm.internal.FunctionReferenceImpl

class ItemClickAdapter(
    arity: Int, bound: Any?, cls: Class<*>?, name: String?, sig: String?, flags: Int
) : FunctionReferenceImpl(
    arity, bound,
    cls, name,
    sig,
    flags
), Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        // The argument must be an Action and the receiver a PanelSources, or the casts throw.
        val action = p1 as Action
        Diagnostics.checkNotNullParameter(action, "p0")
        (receiver as PanelSources).onActionSelected(action)
        return Unit
    }
}
