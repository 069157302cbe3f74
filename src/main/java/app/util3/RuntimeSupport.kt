package app.util3

/** Runtime names (README, "Runtime names"): kotlin-stdlib's list and function-arity helpers. */
object RuntimeSupport {
    /** CollectionsKt.listOf(element). */
    fun <T> singletonList(element: T): List<T> = listOf(element)

    /** Whether the value is a function of that many arguments (TypeIntrinsics.isFunctionOfArity). */
    fun hasArity(arity: Int, value: Any?): Boolean = kotlin.jvm.internal.TypeIntrinsics.isFunctionOfArity(value, arity)
}
