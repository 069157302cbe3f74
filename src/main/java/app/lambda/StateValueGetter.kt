/*
 * Reads source and returns a result chosen by kind. Kinds 0, 4 and 5 rewrap the packed long from
 * getSize in a new Q0.c_2. Kinds 3 and 6 cast the raw value. Every other kind returns computeFlag.
 * A value of the wrong type throws ClassCastException.
 */
package app.lambda

import Jf.b
import Jf.c
import Q0.a

/**
 * Getter that reads and transforms the value in a state.
 */
class StateValueGetter(
    val source: B0.Z0_2<*>,
    val kind: Int,
) : () -> Any? {

    override fun invoke(): Any? = when (kind) {
        0 -> Q0.c_2(getSize())
        1 -> computeFlag()
        2 -> computeFlag()
        3 -> source.value as r0.s_2
        4 -> Q0.c_2(getSize())
        5 -> Q0.c_2(getSize())
        6 -> source.value as Float
        else -> computeFlag()
    }

    /**
     * All branches read the same field. Only the else branch, which kind 5 reaches, also reads
     * w0.s_2.a.
     */
    fun getSize(): Long {
        return when (kind) {
            0 -> {
                val container = source.value as Q0.c_2
                container.a
            }
            4 -> {
                val container = source.value as Q0.c_2
                container.a
            }
            else -> {
                w0.s_2.a
                val container = source.value as Q0.c_2
                container.a
            }
        }
    }

    /** True unless the state is idle, not dismissed and has no handle that reports true. */
    fun computeFlag(): Boolean {
        var flag = true
        when (kind) {
            // Kind 1 returns Y0.c_2.M applied to the packed long, without checking any mapping
            // state.
            1 -> return Y0.c_2.M((source.value as Q0.c_2).a)
            2 -> {
                val mappingState = source.value as app.ui.compose3.Q0_2
                // The flag becomes false only if d.b() is false, g holds false, and f is either
                // null or reports false from c().
                if (!mappingState.d.b() && !(mappingState.g.value as Boolean)) {
                    val handle = mappingState.f
                    if (handle == null || !handle.c()) {
                        flag = false
                    }
                }
                return flag
            }
            else -> {
                // Kinds 7 and above expect a Jf.V_2 here, while kind 2 expects a Q0_2.
                val mappingState = source.value as Jf.V_2
                if (!mappingState.d.b() && !(mappingState.g.value as Boolean)) {
                    val handle = mappingState.f
                    if (handle == null || !handle.c()) {
                        flag = false
                    }
                }
                return flag
            }
        }
    }
}
