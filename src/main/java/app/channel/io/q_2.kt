package app.channel.io

// Binding (README, "Runtime names"): the hash step that the data classes' compiled hashCode calls,
// q_2.n(value, result, factor): the packed value's hash added to the result so far, times the factor;
// and (README, "The Compose binding") x, a compiled layout's closing of its groups (j0.q_2.x).

object q_2 {
    @JvmStatic
    fun n(value: Long, result: Int, factor: Int): Int = (java.lang.Long.hashCode(value) + result) * factor

    /** x closes the groups a compiled layout opened, in order (true ends a node): j0.q_2.x. */
    @JvmStatic
    fun x(composer: androidx.compose.runtime.Composer, first: Boolean, second: Boolean, third: Boolean, fourth: Boolean) =
        j0.q_2.x(composer, first, second, third, fourth)

    /** y: two icon-path steps on [path]: a vertical line to [y], then a horizontal one to [x]. */
    @JvmStatic
    fun y(path: B0.s0_2, y: Float, x: Float) {
        path.l(y)
        path.h(x)
    }
}
