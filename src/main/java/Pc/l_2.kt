package Pc

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/** Runtime name (README, "Runtime names"): Pc.l_2.a is the empty coroutine context. */
object l_2 {
    @JvmField
    val a: CoroutineContext = EmptyCoroutineContext
}
