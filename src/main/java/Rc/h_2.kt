/*
 * Base class that extends g_2, implements FunctionBase with arity fixed at two, and prints itself
 * as a lambda when it has no completion.
 */
package Rc

import kotlin.coroutines.Continuation
import kotlin.jvm.internal.FunctionBase
import kotlin.jvm.internal.Reflection

public abstract class h_2(completion: Continuation<Any?>?) : g_2(completion),
    FunctionBase<Any?> {
    final override val arity: Int = 2

    /**
     * With a null completion, Reflection renders the lambda's signature; otherwise the
     * superclass's text is used.
     */
    final override fun toString(): String = if (completion == null) Reflection.renderLambdaToString(this) else super.toString()
}
