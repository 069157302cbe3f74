package app.channel.io

// Binding (README, "Runtime names"): the hash step that the data classes' compiled hashCode calls,
// q_2.n(value, result, factor): the packed value's hash added to the result so far, times the factor.

object q_2 {
    @JvmStatic
    fun n(value: Long, result: Int, factor: Int): Int = (java.lang.Long.hashCode(value) + result) * factor
}
