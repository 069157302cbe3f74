package Mc

// Binding: kotlin-stdlib's collection functions (CollectionsKt) under the names their callers use.

object t_2 {
    /** CollectionsKt.plus: the elements of [first], then those of [second]. */
    fun <T> U1(first: Collection<T>, second: Iterable<T>): List<T> = first + second
}
