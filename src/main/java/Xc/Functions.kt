package Xc

// Binding (README, "Runtime names"): Kotlin's function types under the obfuscated
// package Xc: b_2 a one-argument function, d_2 a three-argument function.

typealias b_2<P, R> = Function1<P, R>

typealias d_2<P1, P2, P3, R> = Function3<P1, P2, P3, R>

/**
 * A three-argument function's compiled invoke (u), for any argument types (a composable slot or materializer).
 * No cast to a function type: Kotlin's arity check takes a composable lambda (Function2 to Function21) for a Function2.
 */
fun Function3<*, *, *, *>.u(p1: Any?, p2: Any?, p3: Any?): Any? = invokeUnchecked(this, p1, p2, p3)

@Suppress("UNCHECKED_CAST")
private fun <A, B, C, R> invokeUnchecked(function: Function3<A, B, C, R>, p1: Any?, p2: Any?, p3: Any?): R =
    function.invoke(p1 as A, p2 as B, p3 as C)

/** A four-argument function (a slot of scope, padding, composer and changed), named raw. */
typealias e_2 = Function4<Any?, Any?, Any?, Any?, Any?>

/**
 * A four-argument compiled lambda whose body is its C (EditorUiOverlay's slot of box scope, padding,
 * composer and changed): invoke calls C, so the slot is called as any Function4.
 */
interface ContentSlot4<P1, P2, P3, P4, R> : Function4<P1, P2, P3, P4, R> {
    fun C(p1: P1, p2: P2, p3: P3, p4: P4): R

    override fun invoke(p1: P1, p2: P2, p3: P3, p4: P4): R = C(p1, p2, p3, p4)
}
