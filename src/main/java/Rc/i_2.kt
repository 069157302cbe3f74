/*
 * Like the two-argument base, but extends c_2 and takes its arity from the caller; it prints
 * itself as a lambda only when completion is null.
 */
package Rc

import kotlin.coroutines.Continuation
import kotlin.jvm.internal.FunctionBase
import kotlin.jvm.internal.Reflection

public abstract class i_2(
    override val arity: Int,
    completion: Continuation<Any?>?
) : c_2(completion), FunctionBase<Any?> {

    public override fun toString(): String =
        if (completion == null) Reflection.renderLambdaToString(this) else super.toString()
}
