package l1

// Binding (README, "The Compose binding"): A_2.b(range) whether a text range, packed as the code keeps it (start
// in the high 32 bits, end in the low), is collapsed.


object A_2 {
    @JvmStatic
    fun b(range: Long): Boolean = (range shr 32).toInt() == (range and 0xffffffffL).toInt()

    /** Whether two packed ranges are equal. */
    @JvmStatic
    fun a(first: Long, second: Long): Boolean = first == second

    /** A packed range's larger end. */
    @JvmStatic
    fun c(range: Long): Int = maxOf((range shr 32).toInt(), (range and 0xffffffffL).toInt())

    /** A packed range's smaller end. */
    @JvmStatic
    fun d(range: Long): Int = minOf((range shr 32).toInt(), (range and 0xffffffffL).toInt())
}
