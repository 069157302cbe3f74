/*
 * A function object whose kind picks its mapping: kind 0 and kind 1 each convert the argument
 * through toFloat, which uses a different call per kind, while any other kind returns a negated
 * check.
 */
package app.mapping

class FloatSelector(private val kind: Int) : (Any?) -> Any? {
    fun toFloat(e: a1.p_2): Float? = when (kind) {
        0 -> Q0.c_2.f(v0.m0_2.j0(e, true))
        else -> Q0.c_2.e(v0.m0_2.j0(e, true))
    }

    override fun invoke(p: Any?): Any? =
        when (kind) {
            0 -> toFloat(p as a1.p_2)
            1 -> toFloat(p as a1.p_2)
            else -> !com.bumptech.glide.e_2.v((p as a1.p_2).h, 2)
        }

    companion object {
        val FLOAT_VALUE = FloatSelector(0)
        val FLOAT_VALUE_ALT = FloatSelector(1)
        val IS_DOWN = FloatSelector(2)
    }
}
