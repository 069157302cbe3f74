@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package Lc

// Binding (README, "Runtime names"): kotlin-stdlib's Result under Lc.i_2 as its compiled form
// handles it: a the value it holds (the value, or its Failure); i_2(value) is Result's
// constructor of that held value.

typealias i_2 = Result<Any?>

val Result<*>.a: Any?
    get() = this.value


// a_2: any function object (a composable slot lambda, or a Function1 callback), kotlin.Function.
typealias a_2 = Function<*>

// h_2: a Result's failure (kotlin-stdlib's Result.Failure), as its compiled callers test for it.
internal typealias h_2 = Result.Failure

/** Result.exceptionOrNull of a held value: the exception of a Failure, else null. */
fun Result.Companion.a(value: Any?): Throwable? = (value as? Result.Failure)?.exception
